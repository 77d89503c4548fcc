/*
 * Holds the data for an external site: an Int method plus a url, a button label and dialog texts,
 * all nullable. Equality checks every field. The hash folds the fields in declaration order with
 * multiplier 31 and uses 0 for null. toString builds one text in three steps that share a single
 * builder.
 */
package app.ticket2

import androidx.camera.core.impl.e_2
import animation.CommonHelpers
import text.StringBuilderHelper

class ExternalSiteInfo3(
    val method: Int?,
    val url: String?,
    val buttonLabel: String?,
    val dialogTitle: String?,
    val dialogMessage: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalSiteInfo3) return false

        if (method != other.method) return false
        if (url != other.url) return false
        if (buttonLabel != other.buttonLabel) return false
        if (dialogTitle != other.dialogTitle) return false
        if (dialogMessage != other.dialogMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: method 1 with every other field null gives 1*31^4 = 923521, because each of the
        // four later steps multiplies by 31 and adds 0.
        var result = method?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (dialogTitle?.hashCode() ?: 0)
        result = 31 * result + (dialogMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed labels are url, button_label, dialog_title and dialog_message, not the
        // Kotlin property names. This builder is passed through each later step, so the final text
        // follows the order of these calls.
        val builder = StringBuilderHelper.startBuilderValueFirst(method, "External_site_info(method=", ", url=", url, ", button_label=")
        e_2.s(
            builder,
            buttonLabel,
            ", dialog_title=",
            dialogTitle,
            ", dialog_message="
        )
        return CommonHelpers.appendTwo(builder, dialogMessage, ")")
    }
}
