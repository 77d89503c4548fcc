package app.mycollection

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.content.MobilityNavigator
import app.goout.ui.BrivoZoUiState
import app.goout.ui.CollectRouteMapStateBlock
import app.goout.ui.GoToCatalogTicketAction
import app.goout.ui.GoToCpUsingAction
import app.goout.ui.GoToUsingTicketAction
import app.goout.ui.TapMyTicketAction
import app.fragment2.EnqueteDialogVisibilityJob
import app.mapimage.MapHelpers
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 9 (the home's action handler, run
 * by BrivoZoContent whenever the home state's action changes): the action's screen opens — the my tickets for the
 * my-ticket tap, a ticket in use by its barcode, a catalog ticket, a coupon in use — and the action is cleared. Kind 19
 * (MainActivity's error collector, app.callbacks.ErrorCollectTask, run on each error that the app's error handler reports):
 * the network error screen opens over the current screen, unless that is one of [value]'s destinations or an error screen
 * already shows. Kind 7 (the questionnaire dialog's collector of whether an answer is chosen): its send button is enabled
 * once one is.
 */
class SwitchedSuspendLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    /** The form with no captured value (kind 7). */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    override suspend fun invoke(p1: Any?) {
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
            7 -> EnqueteDialogVisibilityJob(1, target as EnqueteDialog)(p1 as Boolean)
            19 -> {
                val activity = target as MainActivity
                val current = activity.navController.currentDestination?.id
                if (current in (value as List<*>)) return
                val errorHandler = activity.errorHandlerModel
                synchronized(errorHandler.lock) {
                    if (errorHandler.isReporting) return
                    errorHandler.isReporting = true
                }
                activity.navController.navigate(R.id.networkErrorFragment, bundleOf("isStartup" to (current == R.id.initialFragment)))
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
