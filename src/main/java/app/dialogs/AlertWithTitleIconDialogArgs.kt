/*
 * Navigation arguments for a dialog that shows a title icon, described entirely by resource ids.
 * fromBundle reads each key only if it is present and otherwise keeps a default. Image and text
 * ids fall back to 0, the theme falls back to R.style.Theme_Myroute_Dialog_MainComponent, and
 * resultKey falls back to "alert_dialog_result". resultKey is the one non-null string, and the one
 * value whose failure makes fromBundle throw. equals and hashCode cover all seven fields.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.co.toyota.myroute.R

class AlertWithTitleIconDialogArgs(
    @JvmField val titleIconResId: Int,

    @JvmField val titleResId: Int,

    @JvmField val messageResId: Int,

    @JvmField val positiveButtonResId: Int,

    @JvmField
    val resultKey: String,

    @JvmField val negativeButtonResId: Int,

    @JvmField
    val overrideThemeResId: Int
) : NavArgs
{
    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertWithTitleIconDialogArgs
        {
            // Each id starts at 0 and keeps it when its key is absent, so a bundle that lacks a
            // title or message yields 0 for that id, not an error.
            var _titleIconResId: Int = 0

            bundle.setClassLoader(AlertWithTitleIconDialogArgs::class.java.classLoader)

            if (bundle.containsKey("titleIconResId")) {
                _titleIconResId = bundle.getInt("titleIconResId")
            }

            var _titleResId: Int = 0

            if (bundle.containsKey("titleResId")) {
                _titleResId = bundle.getInt("titleResId")
            }

            var _messageResId: Int = 0

            if (bundle.containsKey("messageResId")) {
                _messageResId = bundle.getInt("messageResId")
            }

            var _positiveButtonResId: Int = 0

            if (bundle.containsKey("positiveButtonResId")) {
                _positiveButtonResId = bundle.getInt("positiveButtonResId")
            }

            var _negativeButtonResId: Int = 0

            if (bundle.containsKey("negativeButtonResId")) {
                _negativeButtonResId = bundle.getInt("negativeButtonResId")
            }

            // Unlike the other ids, a missing theme does not become 0. It falls back to this
            // style, so the dialog is still themed when the caller passes nothing.
            var _overrideThemeResId: Int = R.style.Theme_Myroute_Dialog_MainComponent

            if (bundle.containsKey("overrideThemeResId")) {
                _overrideThemeResId = bundle.getInt("overrideThemeResId")
            }

            // A missing resultKey gets this fixed key, so callers that omit it still share one
            // result channel.
            var _resultKey: String = "alert_dialog_result"

            if (bundle.containsKey("resultKey"))
            {
                // A present key whose value is null is rejected here, because the field is a
                // non-null String. An absent key is not rejected and keeps the default above.
                _resultKey = bundle.getString("resultKey")
                    ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            }

            return AlertWithTitleIconDialogArgs(
                titleIconResId = _titleIconResId,
                titleResId = _titleResId,
                messageResId = _messageResId,
                positiveButtonResId = _positiveButtonResId,
                negativeButtonResId = _negativeButtonResId,
                overrideThemeResId = _overrideThemeResId,
                resultKey = _resultKey
            )
        }
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AlertWithTitleIconDialogArgs) return false

        if(titleIconResId != other.titleIconResId) return false

        if(titleResId != other.titleResId) return false

        if(messageResId != other.messageResId) return false

        if(positiveButtonResId != other.positiveButtonResId) return false

        if(negativeButtonResId != other.negativeButtonResId) return false

        if(overrideThemeResId != other.overrideThemeResId) return false

        if(resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Combines the fields in the same order as equals. resultKey is non-null, so it needs no
        // null check, unlike the optional strings in the other argument classes.
        var result = titleIconResId.hashCode()
        result = 31 * result + titleResId.hashCode()
        result = 31 * result + messageResId.hashCode()
        result = 31 * result + positiveButtonResId.hashCode()
        result = 31 * result + negativeButtonResId.hashCode()
        result = 31 * result + overrideThemeResId.hashCode()
        result = 31 * result + resultKey.hashCode()

        return result
    }

    // Prints every field in the same order as hashCode, with ids shown as raw ints.
    override fun toString(): String {
        return buildString{
            append("AlertWithTitleIconDialogArgs")
            append("(")

            append("titleIconResId=$titleIconResId")
            append(", ")
            append("titleResId=$titleResId")
            append(", ")
            append("messageResId=$messageResId")
            append(", ")
            append("positiveButtonResId=$positiveButtonResId")
            append(", ")
            append("negativeButtonResId=$negativeButtonResId")
            append(", ")
            append("overrideThemeResId=$overrideThemeResId")
            append(", ")
            append("resultKey=$resultKey")

            append(")")
        }
    }
}
