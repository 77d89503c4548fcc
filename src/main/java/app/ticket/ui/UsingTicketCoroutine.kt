/*
 * Runs one of four coroutine jobs for the using-ticket screen, chosen by caseIndex. Case 0 waits
 * for the first non-null ticket detail and logs a ticket-use analytics event with its name. Case 1
 * hands every detail emission to the view updater. Case 2 runs case 1 only while the view
 * lifecycle is at least STARTED. Any other index navigates back to the catalog when the view model
 * asks for it.
 */
package app.ticket.ui

import app.analytics.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core2.onDestinationReached
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.ui8.ThemeAttrs

/**
 * caseIndex ごとに別のコルーチン処理を行う
 */
class UsingTicketCoroutine(
    private val caseIndex: Int,
    private val fragment: UsingTicketFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // first() suspends until a non-null detail arrives, so the block below always runs
                // once.
                val detail = fragment.viewModel.ticketDetailState.filter { it != null }.first()
                detail?.run {
                    ThemeAttrs.logViewWithLocation(
                        AnalyticsEvent.APP_OTOKU_TICKET_USE,
                        name
                    )
                }
            }
            1 -> {
                // collectLatest cancels an unfinished update when a newer detail is emitted.
                fragment.viewModel.ticketDetailState.collectLatest {
                    UsingTicketViewUpdater(0, fragment)(it)
                }
            }
            2 -> {
                // Starts case 1 each time the view reaches STARTED and cancels it on STOP,
                // suspending until the view lifecycle is destroyed.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    UsingTicketCoroutine(1, fragment)(this)
                }
            }
            else -> {
                if (fragment.viewModel.shouldReturnToCatalog()) {
                    // Throws if no catalog info was passed.
                    val info = fragment.viewModel.screenArgs.catalogInfo!!
                    // Passes the catalog info and the default mode to the pop-to-catalog action.
                    val action =
                        ActionUsingTicketFragmentSelfPopToCatalogTicketFragment(
                            info,
                            MyTicketMode.Default
                        )
                    // The navigate call is handed to onDestinationReached with the using-ticket
                    // destination id rather than made directly.
                    fragment.onDestinationReached(R.id.usingTicketFragment) {
                        it.navigate(action)
                    }
                }
            }
        }
    }
}
