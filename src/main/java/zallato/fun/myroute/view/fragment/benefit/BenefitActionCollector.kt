package zallato.`fun`.myroute.view.fragment.benefit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.benefit.ui.BenefitToMyTicketDirections
import app.content.MobilityNavigator
import app.core2.onDestinationReached as navigateTo
import app.mapimage.MapHelpers
import benefit.BenefitAction
import benefit.BenefitUiState
import benefit.ClearErrorAction
import benefit.GoToCPUsing
import benefit.GoToCatalogTicket
import benefit.GoToUsingTicket
import benefitnav.BenefitNavLambda
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * app.about.compose.ActionSuspendLambda's kind 17, moved out beside its screen: handles the benefit screen's action
 * (my tickets, region select, the in-use card's ticket, catalog or commuter pass) and clears it;
 * BenefitScreenComposable runs it for each state.
 */
class BenefitActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as BenefitFragment
        when (val action = (target as BenefitUiState).action) {
            BenefitAction.None, ClearErrorAction -> Unit
            BenefitAction.Sales -> {
                val destination = fragment.findNavController().currentDestination
                // Navigates only while the current destination is the sales screen.
                // Otherwise the event is dropped and still reset below.
                if (destination != null && destination.id == R.id.salesFragment) {
                    val directions = BenefitToMyTicketDirections(MyTicketMode.Default)
                    fragment.findNavController().navigate(directions)
                }
            }
            BenefitAction.SelectRegion -> {
                val directions = ActionOnlyNavDirections(R.id.actionSelectRegionFragment)
                fragment.navigateTo(R.id.salesFragment, BenefitNavLambda(6, fragment, directions))
            }
            // The in-use card's actions open their screens as the home's do (another version's Detail, Ticket and
            // Purchase branches stand in BenefitFragmentOtherVersion.kt).
            is GoToUsingTicket -> MobilityNavigator.navigateToTicketDetail(fragment.findNavController(), action.qrKind, action.myTicketInfo)
            is GoToCatalogTicket -> MobilityNavigator.navigateToMyTicket(fragment.findNavController(), action.myTicketInfo)
            is GoToCPUsing -> fragment.findNavController().navigate(MapHelpers.newTicketInfoState(action.myTicketInfo))
        }
        fragment.viewModel.uiState.update { it.copy(action = BenefitAction.None) }
        return Unit
    }
}
