/*
 * Rebuilds the stamp rally screen's arguments from a Bundle. url is required and must be non-null,
 * while action and deepLinkUrl are optional.
 */
package app.di2

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampRallyFragmentArgs(
    val url: String,
    val action: String?,
    val deepLinkUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StampRallyFragmentArgs {
            // This is set before any read so that values unparcel with this app's class loader.
            bundle.classLoader = StampRallyFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A url key holding null fails in the same way as a missing key, but with its own
                // message.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // For the optional fields, a missing key and a key holding null both give null.
            val __action : String?
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action")
            } else {
                __action = null
            }
            val __deepLinkUrl : String?
            if (bundle.containsKey("deepLinkUrl")) {
                __deepLinkUrl = bundle.getString("deepLinkUrl")
            } else {
                __deepLinkUrl = null
            }
            return StampRallyFragmentArgs(__url, __action, __deepLinkUrl)
        }
    }
}
