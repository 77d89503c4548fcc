/*
 * Routes callbacks from the base map screen to one handler, where the site number fixed at
 * construction picks the branch and fixes what type the argument must have. Branch 3 handles the
 * answer to the location popup. When a rationale is needed, it shows an alert whose result is
 * observed by a new instance built with site 1, so branches 3 and 1 act as one flow. Any site
 * other than 0 to 3 is handled as a map-ready callback that carries a position.
 */
package app.map.support

import android.Manifest
import android.view.View
import androidx.core.content.edit
import app.content.MobilityNavigator
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import app.prefs.DefaultPrefs
import app.tracking.CallTracker
import app.ui8.observeNavResult
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

class BaseMapFragmentCallback(
    private val fragment: BaseMapFragment,
    private val site: Int,
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (site) {
            0 -> {
                // A non-list argument fails here with ClassCastException, and nothing is forwarded
                // when no selection callback is set.
                val ids = arg as List<Int>
                fragment.selectionCallback?.invoke(ids)
            }

            1 -> {
                val btn = arg as AlertButton
                // Only the positive button opens the app settings; any other button ends the flow
                // without further action.
                if (btn == AlertButton.Positive) {
                    MobilityNavigator.openAppSettings(fragment.requireActivity())
                }
            }

            2 -> {
                val view = arg as View
                CallTracker.record(arrayOf<Any?>(fragment, view))
                fragment.showLocationRationale()
            }

            3 -> {
                val dontShow = arg as Boolean
                // The popup flag is written before dontShow is read, so it is stored even when the
                // user opts out.
                DefaultPrefs.preferences.edit {
                    putBoolean("IS_MAP_LOCATION_PERMISSION_POPUP_DISPLAY", true)
                }
                if (!dontShow) {
                    if (fragment.hasLocationPermission()) {
                        fragment.locationEnabled = true
                    } else if (!fragment.showRationale) {
                        fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        fragment.showCommonDialogForFragmentWithDefaults(
                            fragment.requireContext().getString(R.string.dialog_walk_through_location_title),
                            null,
                            fragment.requireContext().getString(R.string.dialog_ok_button),
                            fragment.requireContext().getString(R.string.dialog_walk_through_negative_button_msg),
                            R.style.Theme_Myroute_Dialog_CommonAlert,
                            "base_map_location_alert_result",
                            2
                        )
                        // The result key matches the one given to the dialog above, so the answer
                        // arrives in branch 1 of a fresh instance; destinationId must be non-null
                        // here or the !! throws.
                        fragment.observeNavResult(
                            fragment.destinationId!!,
                            "base_map_location_alert_result",
                            BaseMapFragmentCallback(fragment, 1)
                        )
                    }
                }
            }

            else -> {
                val latLng = arg as LatLng?
                if (fragment.firstLoad) {
                    // latLng must be non-null on the first load; clearing firstLoad afterwards
                    // keeps later calls from moving the camera again.
                    fragment.moveToLatLng(latLng!!, true)
                    fragment.firstLoad = false
                }

                // onMapReady runs on every call in this branch, whether or not it is the first
                // load.
                fragment.onMapReady?.invoke()
            }
        }
    }
}
