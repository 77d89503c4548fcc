/*
 * Collects the view model's ticket flow for the insurance contract screen. Case 0 collects it
 * directly and passes each value to a mode collector. Any other case wraps case 0 in
 * repeatOnLifecycle, so collection runs only while the view is at least STARTED.
 */
package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects flows of the insurance contract screen.
 */
class InsuranceContractCollector(
    private val fragment: InsuranceContractFragment,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (caseIndex == 0) {
            val flow = fragment.viewModel.value.ticketFlow

            // collectLatest cancels the handling of a previous value when a newer one arrives.
            flow.collectLatest(ModeCollector(fragment, 2))
        } else {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The block is cancelled when the view falls below STARTED and restarts when the
                // view is started again.
                InsuranceContractCollector(fragment, 0)(this)
            }
        }
    }
}
