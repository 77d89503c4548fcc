/*
 * Implements BusRouteMapNavigator for one held fragment. openBusRouteMap packs an operation id, a
 * node id and a start time into options for a global navigation action, and showSnackbar builds a
 * message for a given view.
 */
package app.fragment3

import android.view.View
import androidx.fragment.app.Fragment
import app.busroute.BusRouteMapNavigator
import app.navigation.args.ActionGlobalToBusRouteMapFragment
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R
import common.k
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions
import app.core2.v8_2

class BusRouteNavigator(val fragment: Fragment) : BusRouteMapNavigator {

    override fun openBusRouteMap(operationId: String, nodeId: String, startTime: OffsetDateTime) {

        val options = BusRouteMapOptions.OperationOptions(operationId, nodeId, startTime)

        val action = ActionGlobalToBusRouteMapFragment(options)

        v8_2.a(fragment).navigate(action)
    }

    fun showSnackbar(view: View, message: String) {
        // 1. Create the snackbar
        val snackbar = k.i(view, message, 0)

        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so showSnackbar must only be called while it is attached.
        snackbar.e(fragment.requireActivity().findViewById(R.id.bottomNavigationView))
        snackbar.k()
    }
}
