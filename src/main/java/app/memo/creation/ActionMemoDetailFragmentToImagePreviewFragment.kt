/*
 * Describes the navigation from the memo detail screen to the image preview. It carries the image
 * URLs and the initially shown item as arguments under the keys urls and initialItem, together
 * with a fixed action id.
 */
package app.memo.creation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.compose.search.GeneralUtils
import jp.co.toyota.myroute.R

class ActionMemoDetailFragmentToImagePreviewFragment(initialItem: String, urls: Array<String>) : NavDirections {
    val urls = urls
    val initialItem = initialItem

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read; its keys match the ones
            // ImagePreviewFragmentArgs.fromBundle reads back.
            val bundle = Bundle()
            bundle.putStringArray("urls", urls)
            bundle.putString("initialItem", initialItem)
            return bundle
        }

    override val actionId: Int
        get() {
            return R.id.action_memoDetailFragment_to_imagePreviewFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMemoDetailFragmentToImagePreviewFragment) return false
        if (urls != other.urls) return false
        if (initialItem != other.initialItem) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the array's content hash times 31 plus the item's hash.
        val i = urls.contentHashCode() * 31
        return i + initialItem.hashCode()
    }

    override fun toString(): String {
        // The array is printed by content, not by reference.
        return GeneralUtils.concatFive(
            "ActionMemoDetailFragmentToImagePreviewFragment(urls=",
            urls.contentToString(), ", initialItem=", initialItem, ")"
        )
    }
}
