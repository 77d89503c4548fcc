package app.ui8

import app.map2.MapPinItem
import com.google.maps.android.clustering.Cluster
import java.util.logging.Level
import java.util.logging.Logger

object MessageFormat {
    /**
     * Provides the item lying exactly on the cluster's position, or the first item otherwise.
     *
     * @return The resulting `MapPinItem`.
     */
    fun Cluster<MapPinItem>.itemAtClusterPosition(): MapPinItem {
        // Positions must match exactly. On an empty cluster, items.first() throws
        // NoSuchElementException.
        val exact = items.firstOrNull { it.position == position }
        return exact ?: items.first()
    }

    /**
     * Replaces each `%s` in [template] with the next argument; a null template reads as "null".
     * Arguments are converted to strings in place.
     *
     * @param template The template.
     * @param args The args.
     * @return The resulting `String`.
     */
    fun lenientFormat(template: String?, vararg args: Any?): String {
        val templateText = template.toString()
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val arg = values[index]
            // An argument whose toString throws is logged and replaced by a marker, so formatting
            // itself never fails.
            values[index] = if (arg == null) "null" else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
        // The capacity guess allows 16 characters per argument.
        val sb = StringBuilder(templateText.length + 16 * values.size)
        var templateStart = 0
        var i = 0
        // Unused placeholders stay literal: ("%s %s", 1) gives "1 %s". Extra arguments are
        // appended: ("a %s", 1, 2) gives "a 1 [2]".
        while (i < values.size) {
            val placeholderStart = templateText.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            sb.append(templateText, templateStart, placeholderStart)
            sb.append(values[i])
            // Skips the two characters of "%s".
            templateStart = placeholderStart + 2
            i++
        }
        sb.append(templateText, templateStart, templateText.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < values.size) {
            sb.append(" [")
            sb.append(values[i++])
            while (i < values.size) {
                sb.append(", ")
                sb.append(values[i++])
            }
            sb.append(']')
        }

        return sb.toString()
    }
}
