package app.ticket.ui

import analytics.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core2.FragmentExtensions
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.ui8.EventLogger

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
                // Waits for the first non-null detail and logs the use event once with its name;
                // the later null check only satisfies the type.
                val detail = fragment.viewModel.usingTicketDetail.filter { it != null }.first()
                detail?.run {
                    EventLogger.logEvent(
                        AnalyticsEvent.APP_OTOKU_TICKET_USE,
                        name
                    )
                }
            }
            1 -> {
                // collectLatest cancels handling of a previous detail when a newer one arrives.
                fragment.viewModel.usingTicketDetail.collectLatest {
                    UsingTicketDetailHandler(0, fragment)(it)
                }
            }
            2 -> {
                // Collection runs only while the view is at least STARTED and restarts through
                // case 1 each time it returns there.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    UsingTicketCoroutine(1, fragment)(this)
                }
            }
            else -> {
                if (fragment.viewModel.shouldReturnToCatalog()) {
                    // Throws if no catalog info was passed; quantity is reset to 1 for the catalog
                    // screen.
                    val info = fragment.viewModel.args.ticketCatalogInfo!!.copy(quantity = 1)
                    val action =
                        ActionUsingTicketFragmentSelfPopToCatalogTicketFragment(
                            info,
                            MyTicketMode.Default
                        )
                    FragmentExtensions.navigateSafely(fragment, R.id.usingTicketFragment) {
                        it.navigate(action)
                    }
                }
            }
        }
    }
}
