/*
 * Describes one navigation action toward the web info dialog that carries a single URL. actionId
 * names the destination, and arguments builds a fresh Bundle holding that URL under the key "url"
 * on each read. Equality, hashing and toString depend on url alone.
 */
package app.handler

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

class ActionMultiModalToWebInfoDialog(
    public val url: String
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_multi_modal_to_web_info_dialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionMultiModalToWebInfoDialog

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ActionMultiModalToWebInfoDialog(url=$url)"
    }
}
