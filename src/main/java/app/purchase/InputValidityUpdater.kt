package app.purchase

import kotlinx.coroutines.CoroutineScope
import ticket.detail.TicketPurchaseViewModel

/**
 * Hands the insurance contract's view model whether every insured person's name is valid (kind 6, the one its
 * caller passes), which enables the contract's next button.
 */
class InputValidityUpdater(
    private val viewModel: TicketPurchaseViewModel,
    private val isValid: Boolean,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.emit(isValid)
    }
}
