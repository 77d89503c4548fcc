/*
 * Builds the park-and-ride dialog's url argument from a navigation Bundle and fails at once when
 * the url is absent.
 */
package zallato.`fun`.myroute.view.fragment.account

import android.os.Bundle
import androidx.navigation.NavArgs

/** The park-and-ride dialog's arguments: the page that it shows. */
data class ParkRideViewModel(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkRideViewModel {
            bundle.classLoader = ParkRideViewModel::class.java.classLoader
            // A missing url key throws IllegalArgumentException, so no page opens without a url.
            val url = requireNotNull(bundle.getString("url")) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            return ParkRideViewModel(url)
        }
    }
}
