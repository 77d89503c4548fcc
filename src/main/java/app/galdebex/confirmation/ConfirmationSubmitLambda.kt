/*
 * Suspend block that the confirmation ViewModel launches to run the repository transaction,
 * optionally wrapped in state changes.
 */
package app.galdebex.confirmation

import kotlinx.coroutines.CoroutineScope

// Kind 0 only calls the repository; any other kind wraps that call in the loading state
// and sets the default action afterwards.
class ConfirmationSubmitLambda(private val viewModel: CPApplicationConfirmationViewModel, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.repository.runInTransaction()
            }

            else -> {
                val mutableStateFlow = viewModel.mutableState
                while (true) {
                    val value = mutableStateFlow.value
                    // The transaction starts only after this write lands, so loading is shown and
                    // any dialog hidden for the whole transaction.
                    if (mutableStateFlow.compareAndSet(
                            value,
                            value.copy(
                                isLoading = true,
                                dialog = DialogState.Hidden
                            )
                        )
                    ) {
                        viewModel.repository.runInTransaction()
                        // Second retry loop: it clears loading and resets the action, and return
                        // ends the block once that write succeeds.
                        while (true) {
                            val value2 = mutableStateFlow.value
                            if (mutableStateFlow.compareAndSet(
                                    value2,
                                    value2.copy(
                                        isLoading = false,
                                        action = ConfirmationAction.None
                                    )
                                )
                            ) {
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
