package zallato.`fun`.myroute.feature.ticket.threeDSecure

import androidx.lifecycle.viewModelScope
import app.core2.AnalyticsTracker.trackEvent
import app.core2.onDestinationReached as navigateTo
import app.dispatch4.MapBuilder2
import app.registration.RegistrationNavLambda
import app.ui8.setNavResult
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogHolder
import threeds.Ticket3dsAction
import threeds.Ticket3dsStateCoroutine
import threeds.Ticket3dsUiState

/**
 * app.about.compose.ActionSuspendLambda's kind 15, moved out as it stands: handles the 3-D Secure screen's stop
 * dialog (leave with the cancel result, or check the time-out again) and restarts its state coroutine. It stays
 * outside the build: the built Ticket3dsWebViewFragment has no checkTimeout; no file holds
 * app.dispatch4.MapBuilder2, logging.LogHolder or a body for app.registration.RegistrationNavLambda, and
 * threeds.Ticket3dsStateCoroutine is outside the build.
 */
class Ticket3dsActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as Ticket3dsWebViewFragment
        when ((target as Ticket3dsUiState).action) {
            Ticket3dsAction.None -> Unit
            Ticket3dsAction.Clear -> {
                val params = MapBuilder2.emptyEventParams(
                    "tap_dialog_confirm_3ds_authentication_stop_execution", "eventName", "value"
                )
                MapBuilder2.logEvent(
                    LogHolder.log,
                    arrayOf(),
                    "tap_dialog_confirm_3ds_authentication_stop_execution",
                    params
                )
                fragment.setNavResult("3DS_PAYMENT_SERVICE_CANCEL_KEY", true)
                // The cancel result is set before navigating, after the stop is logged.
                fragment.navigateTo(R.id.ticket3dsWebViewFragment, RegistrationNavLambda(22))
            }
            is Ticket3dsAction.Retry -> {
                val params = MapBuilder2.emptyEventParams(
                    "tap_dialog_confirm_3ds_authentication_stop_cancel", "eventName", "value"
                )
                h_2.D()
                trackEvent("tap_dialog_confirm_3ds_authentication_stop_cancel", params)
                // Retry logs the tap and then checks the timeout again without leaving the
                // screen.
                fragment.checkTimeout()
            }
        }
        // Relaunched after every action, None included, so the 3-D Secure state coroutine
        // restarts each time this state is handled.
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(
            block = Ticket3dsStateCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }
}
