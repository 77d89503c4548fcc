package app.mycollection

import androidx.navigation.fragment.findNavController
import app.content.MobilityNavigator
import app.goout.ui.BrivoZoUiState
import app.goout.ui.CollectRouteMapStateBlock
import app.goout.ui.GoToCatalogTicketAction
import app.goout.ui.GoToCpUsingAction
import app.goout.ui.GoToUsingTicketAction
import app.goout.ui.TapMyTicketAction
import app.mapimage.MapHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 9 (the home's action handler, run
 * by BrivoZoContent whenever the home state's action changes): the action's screen opens — the my tickets for the
 * my-ticket tap, a ticket in use by its barcode, a catalog ticket, a coupon in use — and the action is cleared.
 */
class SwitchedSuspendLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> {
                val fragment = target as BrivoZoFragment
                val navController = fragment.findNavController()
                when (val action = (value as BrivoZoUiState).action) {
                    TapMyTicketAction -> navController.navigate(MapHelpers.newDefaultTicketState())
                    is GoToUsingTicketAction -> MobilityNavigator.navigateToTicketDetail(navController, action.qrKind, action.myTicketInfo)
                    is GoToCatalogTicketAction -> MobilityNavigator.navigateToMyTicket(navController, action.myTicketInfo)
                    is GoToCpUsingAction -> navController.navigate(MapHelpers.newTicketInfoState(action.myTicketInfo))
                    else -> return
                }
                fragment.viewModel.uiState.update { it.copy(action = CollectRouteMapStateBlock) }
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
