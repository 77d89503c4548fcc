/*
 * Navigation arguments for an image popup dialog. fromBundle requires imageResId and reads every
 * other key only when present, so the optional strings default to null and actionButtonIconResId
 * defaults to 0. equals, hashCode and toString cover all eight fields, so two instances made from
 * equal bundles compare and hash the same.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

class CommonImagePopupDialogArgs(
    @JvmField val imageResId: Int,
    @JvmField val title: String?,
    @JvmField val contents: String?,
    @JvmField val warningMessage: String?,
    @JvmField val actionButtonIconResId: Int,
    @JvmField val actionButton: String?,
    @JvmField val cancelButton: String?,
    @JvmField val resultKey: String?
) : NavArgs {
    companion object
    {
        // Fails with IllegalArgumentException only when imageResId is absent. Every other missing
        // key is filled with its default, so a bundle holding only imageResId is enough.
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonImagePopupDialogArgs
        {
            // Sets the loader the bundle uses if it has to unparcel its contents before the reads
            // below.
            bundle.setClassLoader(CommonImagePopupDialogArgs::class.java.classLoader)

            // imageResId is required and has no default value
            if (!bundle.containsKey("imageResId")) {
                throw IllegalArgumentException("Required argument \"imageResId\" is missing and does not have an android:defaultValue")
            }

            // The key is known to be present here. Bundle.getInt still returns 0 if the stored
            // value is not an int.
            val _imageResId: Int = bundle.getInt("imageResId")

            var _title: String? = null

            if (bundle.containsKey("title")) {
                _title = bundle.getString("title")
            }

            var _contents: String? = null

            if (bundle.containsKey("contents")) {
                _contents = bundle.getString("contents")
            }

            var _warningMessage: String? = null

            if (bundle.containsKey("warningMessage")) {
                _warningMessage = bundle.getString("warningMessage")
            }

            // An icon id of 0 stands for no icon being passed, the same default an absent key
            // would give through getInt.
            var _actionButtonIconResId: Int = 0

            if (bundle.containsKey("actionButtonIconResId")) {
                _actionButtonIconResId = bundle.getInt("actionButtonIconResId")
            }

            var _actionButton: String? = null
            if (bundle.containsKey("actionButton")) {
                _actionButton = bundle.getString("actionButton")
            }

            var _cancelButton: String? = null

            if (bundle.containsKey("cancelButton")) {
                _cancelButton = bundle.getString("cancelButton")
            }

            // A null resultKey is kept as null, not replaced by a fixed key, so the caller decides
            // whether a result is delivered.
            var _resultKey: String? = null

            if (bundle.containsKey("resultKey")) {
                _resultKey = bundle.getString("resultKey")
            }

            return CommonImagePopupDialogArgs(
                imageResId = _imageResId,
                title = _title,
                contents = _contents,
                warningMessage = _warningMessage,
                actionButtonIconResId = _actionButtonIconResId,
                actionButton = _actionButton,
                cancelButton = _cancelButton,
                resultKey = _resultKey
            )
        }
    }

    /**
     * Checks imageResId first, since it is the one required field. Any differing field, including
     * a null on one side only, makes the instances unequal.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CommonImagePopupDialogArgs) return false
        if(imageResId != other.imageResId) return false
        if(title != other.title) return false
        if(contents != other.contents) return false
        if(warningMessage != other.warningMessage) return false
        if(actionButtonIconResId != other.actionButtonIconResId) return false
        if(actionButton != other.actionButton) return false
        if(cancelButton != other.cancelButton) return false
        if(resultKey != other.resultKey) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Starts from imageResId and folds each later field in with a factor of 31, using 0 for
        // null strings. Eight fields can overflow Int and wrap silently, which is fine because
        // only agreement with equals matters.
        var result = imageResId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (contents?.hashCode() ?: 0)
        result = 31 * result + (warningMessage?.hashCode() ?: 0)
        result = 31 * result + actionButtonIconResId.hashCode()
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (cancelButton?.hashCode() ?: 0)
        result = 31 * result + (resultKey?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints the fields in the same order as the constructor, so a logged instance can be read
     * against its bundle keys.
     */
    override fun toString(): String
    {
        return buildString{
            append("CommonImagePopupDialogArgs")
            append("(")
                append("imageResId=$imageResId")
                append(", ")
                append("title=$title")
                append(", ")
                append("contents=$contents")
                append(", ")
                append("warningMessage=$warningMessage")
                append(", ")
                append("actionButtonIconResId=$actionButtonIconResId")
                append(", ")
                append("actionButton=$actionButton")
                append(", ")
                append("cancelButton=$cancelButton")
                append(", ")
                append("resultKey=$resultKey")
            append(")")
        }
    }
}
