/*
 * Runs one of two loading jobs for GaldeBexViewModel as a suspend function over a coroutine scope,
 * with caseIndex choosing the job. Case 0 returns the application detail, and any other index
 * loads payment details into the view model's uiStateFlow or shows an error dialog there.
 */
package app.galdebex.ui

import app.galdebex.GaldeBexApplicationDetail
import jp.co.toyota.myroute.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class PaymentLoadCoroutine(
    private val viewModel: GaldeBexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call goes to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke(): Any? =
        when (caseIndex) {
            0 -> loadGaldeBex()
            else -> loadPayment()
        }

    // Served from the repository cache when present, otherwise loaded.
    private suspend fun loadGaldeBex(): GaldeBexApplicationDetail? {
        val repo = viewModel.cpRepository
        val id = viewModel.applicationId
        // A cache hit skips the repository load, and a null from loadGaldeBex is returned as is.
        return repo.resultCache[id]
            ?: repo.loadGaldeBex(id)
    }

    private suspend fun loadPayment() {
        // Both branches below clear isLoading in the same update that stores their result.
        viewModel.uiStateFlow.update { it.copy(isLoading = true) }

        val paymentDto = viewModel.paymentRepository.fetchPaymentDetails("")
        // On null, paymentDto keeps its previous value and the dialog carries a PurchaseAction
        // built with index 0.
        if (paymentDto == null) {
            val dialog = ApiError(
                viewModel.resourceProvider.formatString(R.string.network_error_title),
                PurchaseAction(viewModel, 0),
            )
            viewModel.uiStateFlow.update { it.copy(isLoading = false, dialog = dialog) }
        } else {
            viewModel.uiStateFlow.update { it.copy(isLoading = false, paymentDto = paymentDto) }
        }
    }
}
