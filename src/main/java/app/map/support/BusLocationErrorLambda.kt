/*
 * Handles the status of a bus-location lookup. RouteError.None returns at once. Any other status
 * shows a common dialog and registers a listener for that dialog's result. When the screen was
 * opened with CheckLocationOptions, it also moves the camera. The dialog and the listener share
 * the key RESULT_KEY_EMPTY_BUS_LOCATION, so the two must be changed together.
 */
package app.map.support

import android.view.View
import app.core2.showCommonDialogForFragmentWithDefaults
import app.route.search.RouteError
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

/** Hides the bottom sheet and shows an error dialog when bus locations are unavailable. */
class BusLocationErrorLambda(
    private val fragment: BusRouteMapFragment,
) : suspend (RouteError) -> Unit {
    override suspend fun invoke(status: RouteError) {
        if (status == RouteError.None) {
            return
        }
        val fragment = fragment
        // The !! throws if the view binding is null, so this must only run while the fragment's
        // view exists.
        val binding = fragment.binding!!
        val bottomSheet: View = binding.constraintBottomSheet
        bottomSheet.visibility = View.GONE
        // Only the two listed errors get a message. Any other non-None status still opens the
        // dialog, with an empty message.
        val errorMessage = when (status) {
            RouteError.NoServiceRouteError -> fragment.getString(R.string.dialog_not_have_bus_location_info)
            RouteError.ServiceNotAvailableError -> {
                fragment.getString(R.string.ma_dialog_app_error_bus_location_info)
            }
            else -> ""
        }
        showCommonDialogForFragmentWithDefaults(
            fragment,
            null,
            errorMessage,
            fragment.getString(R.string.dialog_ok_button),
            null,
            null,
            "RESULT_KEY_EMPTY_BUS_LOCATION",
            25,
        )
        fragment.observeNavResult<Any?>(
            R.id.bus_route_map_fragment,
            "RESULT_KEY_EMPTY_BUS_LOCATION",
            BusRouteMapClickHandler(fragment, 1),
        )
        val camera = fragment.viewModel.args.options as? BusRouteMapOptions.CheckLocationOptions
        if (camera != null) {
            fragment.moveCamera(camera)
        }
    }
}
