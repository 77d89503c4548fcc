/*
 * Navigation arguments for an alert dialog. fromBundle copies each optional key from a Bundle into
 * an immutable value object, and equals, hashCode and toString make instances with the same fields
 * compare, hash and print alike. A missing string key becomes null and a missing theme id becomes
 * 0, so an empty bundle still gives a valid instance.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

class AlertDialogArgs(
    @JvmField val overrideThemeResId: Int,
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val positiveButton: String?,
    @JvmField val negativeButton: String?,
    @JvmField val resultKey: String?
) : NavArgs
{
    companion object
    {
        // Each key is read only when present, so nothing here throws. An empty bundle yields all
        // strings null and overrideThemeResId 0, and a key stored with a null string also yields
        // null.
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogArgs
        {
            var _title: String? = null
            var _message: String? = null
            var _positiveButton: String? = null
            var _negativeButton: String? = null
            var _overrideThemeResId: Int = 0
            var _resultKey: String? = null

            // Sets the loader the bundle uses if it has to unparcel its contents before the reads
            // below.
            bundle.setClassLoader(AlertDialogArgs::class.java.classLoader)

            if(bundle.containsKey("title"))
            {
                _title = bundle.getString("title")
            }

            if(bundle.containsKey("message"))
            {
                _message = bundle.getString("message")
            }

            if(bundle.containsKey("positiveButton"))
            {
                _positiveButton = bundle.getString("positiveButton")
            }

            if(bundle.containsKey("negativeButton")) {
                _negativeButton = bundle.getString("negativeButton")
            }

            if(bundle.containsKey("overrideThemeResId")) {
                _overrideThemeResId = bundle.getInt("overrideThemeResId")
            }

            if(bundle.containsKey("resultKey")) {
                _resultKey = bundle.getString("resultKey")
            }

            return AlertDialogArgs(
                overrideThemeResId = _overrideThemeResId,
                title = _title,
                message = _message,
                positiveButton = _positiveButton,
                negativeButton = _negativeButton,
                resultKey = _resultKey
            )
        }
    }

    // Compares every field, so two instances built from the same bundle are equal even though they
    // are separate objects.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AlertDialogArgs) return false

        if(title != other.title) return false
        if(message != other.message) return false
        if(positiveButton != other.positiveButton) return false
        if(negativeButton != other.negativeButton) return false
        if(overrideThemeResId != other.overrideThemeResId) return false
        if(resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Folds the fields in the same order equals checks them, with null counted as 0, so equal
        // instances hash alike. With every string null and overrideThemeResId 0, each step is 31 *
        // 0 + 0 and the result is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (positiveButton?.hashCode() ?: 0)
        result = 31 * result + (negativeButton?.hashCode() ?: 0)
        result = 31 * result + overrideThemeResId.hashCode()
        result = 31 * result + (resultKey?.hashCode() ?: 0)

        return result
    }

    // Lists every field, so a null string shows as the text null.
    override fun toString(): String = buildString{
        append("AlertDialogArgs")
        append("(")
        append("title=$title")
        append(", ")
        append("message=$message")
        append(", ")
        append("positiveButton=$positiveButton")
        append(", ")
        append("negativeButton=$negativeButton")
        append(", ")
        append("overrideThemeResId=$overrideThemeResId")
        append(", ")
        append("resultKey=$resultKey")
        append(")")
    }
}
