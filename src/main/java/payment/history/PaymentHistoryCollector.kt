/*
 * Handles each list that a view model flow emits. Id 0 shows the payment history rows and then
 * refreshes the empty state, and any other id rewires the filter button to the newest list.
 */
package payment.history

import callback.ListCommitCallback
import payment.common.FilterClickAction
import app.ui7.ViewClickBinder

class PaymentHistoryCollector(
    private val fragment: PaymentHistoryFragment,
    private val classId: Int,
) : suspend (List<Any?>) -> Unit {
    override suspend fun invoke(list: List<Any?>) {
        when (classId) {
            0 -> {
                fragment.paymentHistoryListAdapter.submitList(list, ListCommitCallback(fragment, 8))
                fragment.viewModel.updateEmptyState(ClearAction.PAYMENT_HISTORY)
            }
            else -> {
                fragment.filterListener = HistoryFragmentAction(fragment, 0)
                val button = fragment.binding!!.filterButton
                // Rebinding on every emission means the click action carries the latest list
                // rather than the first one.
                ViewClickBinder.bind(button, FilterClickAction(fragment, list, 6))
            }
        }
    }
}
