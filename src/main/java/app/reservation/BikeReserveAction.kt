package app.reservation

import app.lifecycle.ext.ViewModelScopes
import app.map2.MapPinItem
import app.myroute.coroutine.SuspendDispatchLambda
import com.google.firebase.perf.metrics.MetricsDelegate
import coroutines.Launcher
import java.util.Objects
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment

/**
 * A bike chosen in the port's list of the share reserve map (app.ticket.ui.ActionDispatcher's kind 23, moved as it
 * stood): the selected station's company details are fetched, and [BikeReserveNavigation] then opens the reservation.
 */
class BikeReserveAction(private val fragment: ShareReserveMapFragment, private val portInfo: BicyclePortInfo) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val info = arg as BicycleInfo
        Objects.toString(info)
        val logArgs = arrayOfNulls<Any?>(0)
        MetricsDelegate.debug(logArgs)
        // The selected pin: the marker's tag, which the view model holds as its selection.
        val pin = fragment.viewModel.searchLocationFlow.stateFlow.value
        // isRequesting is set before the launch, so a call while it is still true takes
        // the else branch and only logs.
        if (pin != null && !fragment.isRequesting) {
            fragment.isRequesting = true
            // The selected pin must be a MapPinItem whose data is a Facility.
            val data = (pin as MapPinItem).data
            val facility = data as Facility
            val viewModel = fragment.viewModel
            val callback = BikeReserveNavigation(fragment, portInfo, info)
            Launcher.launch(
                ViewModelScopes.scopeOf(viewModel),
                null,
                null,
                SuspendDispatchLambda(viewModel, facility, callback, null, 1),
                3,
            )
        } else {
            MetricsDelegate.info()
        }
        return Unit
    }
}
