/*
 * Runs the fragment's flow collection in two layers. Ids 1 and 3 or higher restart an inner
 * collector whenever the view lifecycle reaches STARTED, and inner ids 0 and 2 each collect one
 * view model flow.
 */
package payment.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LifecycleCollector(
    private val fragment: PaymentHistoryFragment,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                fragment.viewModel.paymentHistory.collectLatest(PaymentHistoryCollector(fragment, 0))
            }
            1 -> {
                val owner = fragment.viewLifecycleOwner
                // repeatOnLifecycle cancels the inner block on STOPPED and relaunches it on the
                // next STARTED. It suspends until the lifecycle is destroyed.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleCollector(fragment, 0))
            }
            2 -> {
                fragment.viewModel.periodItems.collectLatest(PaymentHistoryCollector(fragment, 1))
            }
            else -> {
                val owner = fragment.viewLifecycleOwner
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleCollector(fragment, 2))
            }
        }
    }
}
