/*
 * Navigation directions for the action from the spot article screen to the image preview, which
 * carry the image URL array and the initially shown item. The `arguments` getter builds a new
 * `Bundle` on every read, and `equals` and `hashCode` let two direction objects be compared.
 */
package app.fragment2

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

class SpotArticleToImagePreviewArgs(
    val initialItem: String,
    val urls: Array<String>
) : NavDirections {

    override val actionId = R.id.action_spotArticleFragment_to_imagePreviewFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The values are stored under the keys "urls" and "initialItem".
            putStringArray("urls", urls)
            putString("initialItem", initialItem)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SpotArticleToImagePreviewArgs
        return urls == other.urls && initialItem == other.initialItem
    }

    override fun hashCode(): Int {
        // The hash is built from the array's content rather than its identity, then mixed with the
        // item's hash using the multiplier 31. For example, content hash h and item hash s give
        // 31·h + s.
        var result = urls.contentHashCode()
        result = 31 * result + initialItem.hashCode()
        return result
    }

    override fun toString() =
        "ActionSpotArticleFragmentToImagePreviewFragment(urls=${urls.contentToString()}, initialItem=$initialItem)"
}
