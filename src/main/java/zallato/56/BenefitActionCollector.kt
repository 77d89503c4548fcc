package zallato.`fun`.myroute.view.fragment.benefit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.benefit.ui.BenefitToMyTicketDirections
import app.content.navigateToMyTicket
import app.content.navigateToTicketDetail
import app.core2.onDestinationReached as navigateTo
import benefit.BenefitAction
import benefit.BenefitUiState
import benefitnav.BenefitNavLambda
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * app.about.compose.ActionSuspendLambda's kind 17, moved out as it stands: handles the benefit screen's action (my
 * tickets, region select, ticket detail, purchase) and clears it. It stays outside the build: BenefitFragment
 * (zallato/56) is outside the build, and no file holds benefit.BenefitUiState's action family in this form,
 * benefitnav.BenefitNavLambda, app.content.navigateToMyTicket or navigateToTicketDetail.
 */
class BenefitActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as BenefitFragment
        when (val action = (target as BenefitUiState).action) {
            BenefitAction.None -> Unit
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
            is BenefitAction.Detail -> {
                // Detail opens the user's ticket screen, while Ticket opens ticket detail
                // with its QR kind.
                navigateToMyTicket(fragment.findNavController(), action.ticketInfo)
            }
            is BenefitAction.Ticket -> {
                navigateToTicketDetail(fragment.findNavController(), action.ticketInfo, action.qrKind)
            }
            is BenefitAction.Purchase -> {
                // Purchase hands the whole action to the navigation lambda.
                fragment.navigateTo(R.id.salesFragment, BenefitNavLambda(7, fragment, action))
            }
        }
        fragment.viewModel.uiState.update { it.copy(action = BenefitAction.None) }
        return Unit
    }
}
