package app.ui7

import java.util.Locale

/** The one-decimal form in which the geometry classes (offsets, rects, rounded rects) print their numbers. */
object FloatFormatter {
    @JvmStatic
    fun format(value: Float): String = String.format(Locale.US, "%.1f", value)
}
