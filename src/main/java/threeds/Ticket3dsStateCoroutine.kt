/*
 * Applies one UI state change per id, each by copying the current value and replacing only the
 * action or dialog fields.
 */
package threeds

import kotlinx.coroutines.CoroutineScope

class Ticket3dsStateCoroutine(private val viewModel: Ticket3dsViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel._uiState
        when(id) {
            0 -> {
                uiState.value = uiState.value.copy(action = Ticket3dsAction.Clear)
            }
            1 -> {
                uiState.value = uiState.value.copy(dialog = Ticket3dsDialog.PaymentDialog)
            }
            2 -> {
                // Retry and the payment dialog are set in one copy, so observers never see one
                // without the other.
                uiState.value =
                        uiState.value.copy(action = Ticket3dsAction.Retry, dialog = Ticket3dsDialog.PaymentDialog)
            }
            else -> {
                // Ids 3 and above show a cancel prompt: confirming calls cancelPaymentRequest,
                // declining calls onAuthStopCancel.
                val dialog = CancelAuthentication(viewModel::cancelPaymentRequest,
                        viewModel::onAuthStopCancel)
                uiState.value =
                        uiState.value.copy(dialog = dialog)
            }
        }
    }
}
