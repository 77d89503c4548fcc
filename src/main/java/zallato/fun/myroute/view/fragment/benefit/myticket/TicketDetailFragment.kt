/*
 * Shows a ticket's detail from one uiStateFlow and turns its one-shot action and error values into
 * navigation and dialogs. onCreateView stacks the top bar, a scrolling contents column that takes
 * the remaining height, and the reserve section. onViewCreated clears GoSelectNumberOfTicketPage
 * before opening the count sheet, and clears a NormalMessage error before showing it. It also
 * listens for the sheet's ticket list and sends only its first ticket on, to the insurance
 * contract or to the purchase screen depending on the ticket type.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.showCommonDialogForFragmentWithDefaults
import app.di2.HiltBaseFragment
import app.navigation.args.ActionGlobalTicketSelectBottomSheetDialog
import app.navigation.args.ActionGlobalInsuranceContract
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import app.navigation.args.ActionGlobalToTicketBuying
import app.ticket.ui.ReserveSection
import app.ticket.ui.TicketDetailFragmentArgs2
import app.ticket.ui.TicketTopBar
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import theme.bodyTextStyle
import theme.overlineStyle
import theme.subtitleText
import theme.textSecondaryColor
import ticket.detail.GoSelectNumberOfTicketPage
import ticket.detail.NormalMessage
import ticket.detail.TicketDetailViewModel3
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.Ticket

/**
 * The ticket detail screen (navigation node ticketDetailFragment): its view model (case 120) loads the ticket's detail;
 * the screen shows its title bar, its contents and prices, and the buy-later and purchase buttons (app/ticket/ui's
 * TicketTopBar and ReserveSection). The purchase button opens the count select sheet with the ticket's sales
 * conditions; the tickets it returns ("select_purchase_ticket") go on to the purchase screen.
 */
@AndroidEntryPoint
class TicketDetailFragment : HiltBaseFragment() {

    /**
     * Provides the close-icon and main-map flags used by the top bar and by the onward navigation.
     */
    val args by navArgs<TicketDetailFragmentArgs2>()

    /**
     * Scoped to this fragment; the Hilt default factory creates it.
     */
    val detailViewModel by viewModels<TicketDetailViewModel3> { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so it is rebuilt
            // when the view is recreated on return from the sheet or purchase.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A single state feeds the top bar, contents and reserve section, so all three
                // recompose together.
                val state by detailViewModel.uiStateFlow.collectAsState()
                Column(Modifier.fillMaxSize()) {
                    // The back action only navigates up; the close-icon flag changes the icon, not
                    // the behaviour.
                    TicketTopBar(args.isCloseIcon, state) { findNavController().navigateUp() }
                    // weight(1f) makes the contents fill the height between the bar and the
                    // reserve section; while ticketData is null the column stays empty.
                    TicketDetailContents(state.ticketData, Modifier.weight(1f))
                    ReserveSection(state)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.uiStateFlow.collect { state ->
                val action = state.action
                // Only this action is handled here; any other action is left in the state.
                if (action is GoSelectNumberOfTicketPage) {
                    // Cleared before navigating, so a collector restarted after the sheet closes
                    // does not open it again.
                    detailViewModel.clearAction()
                    // The ticket type is read at the moment of navigation and goes with the ticket
                    // to the sheet.
                    findNavController().navigate(ActionGlobalTicketSelectBottomSheetDialog(action.ticket, detailViewModel.typeTicket.value))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.error.collect { message ->
                if (message is NormalMessage) {
                    // Cleared before the dialog is shown, so the same message does not appear
                    // again when the view is recreated; error values other than NormalMessage are
                    // not shown.
                    detailViewModel.error.value = null
                    showCommonDialogForFragmentWithDefaults(this@TicketDetailFragment, null, message.message, getString(R.string.dialog_ok_button), null, null, null, 1 or 8 or 16 or 32)
                }
            }
        }
        // The count select sheet's tickets go on to the purchase, as the detail's price list did (TicketDetailClickHandler
        // kind 1): an insured ticket through its insurance contract first
        observeNavResult<List<Ticket>>(R.id.ticketDetailFragment, "select_purchase_ticket") { tickets ->
            tickets.firstOrNull()?.let { ticket ->
                val type = detailViewModel.typeTicket.value
                // An empty result list does nothing. The type read here chooses the insurance
                // contract screen for TICKET_WITH_INSURANCE and the purchase screen for every
                // other type.
                findNavController().navigate(
                    if (type == TicketTypePattern.TICKET_WITH_INSURANCE) ActionGlobalInsuranceContract(ticket, type, args.isFromMainMap)
                    else ActionGlobalToTicketBuying(ticket, type, false, args.isFromMainMap)
                )
            }
        }
    }
}

/** The ticket's contents: its name and company, benefits, prices, validity, overview and notices. */
@Composable
private fun TicketDetailContents(ticket: Ticket?, modifier: Modifier) {
    // Scrolling is applied before padding, so the padding scrolls with the content.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Returns early from the Column while the ticket is null, leaving it empty during loading.
        if (ticket == null) return@Column
        Text(ticket.name.orEmpty(), style = MaterialTheme.typography.subtitleText)
        ticket.company?.name?.let { Text(it, style = MaterialTheme.typography.overlineStyle, color = MaterialTheme.colorScheme.textSecondaryColor) }
        Spacer(Modifier.height(12.dp))
        ReplaceTexts(ticket.benefitsText)
        // Each price kind is listed with its price grouped by thousands: for example, 1500 shows
        // "1,500".
        ticket.ticketPrice.forEach { price ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(price.name.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.bodyTextStyle)
                Text(DecimalFormat("###,###").format(price.price), style = MaterialTheme.typography.subtitleText)
            }
        }
        // The expiry is shown as the string the ticket carries, with no date formatting.
        ticket.expireDate?.let { Text(it, style = MaterialTheme.typography.overlineStyle) }
        Spacer(Modifier.height(12.dp))
        ReplaceTexts(ticket.overview)
        ReplaceTexts(ticket.notice)
    }
}

/**
 * Shows each non-null entry's text as its own line; a null text gives an empty line.
 */
@Composable
private fun ReplaceTexts(texts: List<ReplaceInfo?>) {
    texts.filterNotNull().forEach { Text(it.text.orEmpty(), Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodyTextStyle) }
}
