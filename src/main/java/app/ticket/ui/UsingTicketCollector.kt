/*
 * Collects one of four view model flows of the using-ticket screen, chosen by kind, and forwards
 * each value to a handler. collect suspends until the flow ends or the calling coroutine is
 * cancelled, so running several kinds needs one coroutine each.
 */
package app.ticket.ui

import app.mycollection.CollectSuspendLambda
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.flow.collectLatest

class UsingTicketCollector(
   private val kind: Int,
   private val fragment: UsingTicketFragment
) {
   suspend fun collect() {
      when (kind) {
         0 -> {
            val flow = fragment.viewModel.uiState
            val updater = UsingTicketViewUpdater(1, fragment)
            // collectLatest cancels an updater call still running when a newer value arrives, so
            // only the latest value is sure to be fully handled.
            flow.collectLatest { updater(it) }
         }
         1 -> {
            val flow = fragment.viewModel.loadingState
            val collector = CollectSuspendLambda(fragment, null, null, 7)
            flow.collectLatest(collector)
         }
         2 -> {
            val flow = fragment.viewModel.usageState
            val updater = UsingTicketViewUpdater(2, fragment)
            flow.collectLatest { updater(it) }
         }
         else -> {
            val flow = fragment.viewModel.eventState
            val updater = UsingTicketViewUpdater(3, fragment)
            flow.collectLatest { updater(it) }
         }
      }
   }
}
