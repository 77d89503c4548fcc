/*
 * Rebuilds the image preview arguments from a Bundle and keeps them as a URL array and an initial
 * item. Both a non-null urls array and a non-null initialItem string are required; otherwise
 * IllegalArgumentException is thrown.
 */
package app.memo.creation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.compose.search.GeneralUtils
import util.ParcelUtils

class ImagePreviewFragmentArgs(initialItem: String, urls: Array<String>) : NavArgs {
    val urls = urls
    val initialItem = initialItem

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // urls is checked first, so a bundle lacking both keys reports urls as missing; its
            // presence is tested through ParcelUtils.hasArgument rather than containsKey.
            if (!ParcelUtils.hasArgument(
                    bundle,
                    "bundle",
                    ImagePreviewFragmentArgs::class.java,
                    "urls"
                )
            ) {
                throw IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue")
            }
            // A present key that holds null fails separately from an absent key, with its own
            // message.
            val stringArray = bundle.getStringArray("urls")
                ?: throw IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("initialItem")) {
                throw IllegalArgumentException("Required argument \"initialItem\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("initialItem")
                ?: throw IllegalArgumentException("Argument \"initialItem\" is marked as non-null but was passed a null value.")
            // The constructor takes initialItem first and then the array, the reverse of the
            // reading order.
            return ImagePreviewFragmentArgs(string, stringArray)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePreviewFragmentArgs) return false
        if (urls != other.urls) return false
        if (initialItem != other.initialItem) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the array's content hash with the item's hash: content hash times 31 plus item
        // hash.
        val i = urls.contentHashCode() * 31
        return i + initialItem.hashCode()
    }

    override fun toString(): String {
        // Prints the URLs by array content, followed by the initial item.
        return GeneralUtils.concatFive(
            "ImagePreviewFragmentArgs(urls=",
            urls.contentToString(), ", initialItem=", initialItem, ")"
        )
    }
}
