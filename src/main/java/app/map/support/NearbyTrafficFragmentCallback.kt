/*
 * Handles two results for the nearby traffic screen, chosen by target. Target 0 receives a nearest
 * spot, hands it back under the key nearby_address and navigates up. Any other target receives the
 * result of the location permission request.
 */
package app.map.support

import android.Manifest
import app.content.MobilityNavigator
import androidx.navigation.fragment.findNavController
import app.spot.NearestSpotInfo
import app.ui8.setNavResult
import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment

class NearbyTrafficFragmentCallback(
    private val fragment: MainMapNearbyTrafficFragment,
    private val target: Int,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (target) {
            0 -> {
                val info = arg as NearestSpotInfo
                // Logging call with the received data
                Objects.toString(info)
                h_2.D()
                // The result is stored before navigating up, so it is already in place when this
                // screen leaves.
                fragment.setNavResult("nearby_address", info)
                fragment.findNavController().navigateUp()
            }

            else -> {
                val granted = arg as Boolean
                // A grant needs no action. On denial, the request is launched again while the
                // system still offers a rationale; otherwise the user is sent to the app settings.
                if (!granted) {
                    if (fragment.requireActivity()
                            .shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    else MobilityNavigator.openAppSettings(fragment.requireActivity())
                }
            }
        }
    }
}
