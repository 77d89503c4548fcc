/*
 * Runs as a suspend function over a coroutine scope and drives a CardEditViewModel either to close
 * or to delete the card. Only ApiException failures of the delete are handled here: the loading
 * flag is cleared and the message goes into uiState as a one-button alert whose button and
 * dismissal both call dismissDialog.
 */
package app.account.model

import app.cardregistration.CommonAlertDialog
import app.cardregistration.DismissAction
import jp.co.toyota.myroute.R
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// mode 0 sends the dismiss event; any other mode deletes and shows an error dialog on failure
class ErrorDialogCollector(
    private val viewModel: CardEditViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.events.send(DismissAction)
            else -> {
                try {
                    viewModel.deleteCard()
                } catch (e: ActionRequiredApiException) {
                    // Rethrown so that this failure reaches the caller and never ends up as the
                    // dialog below.
                    throw e
                } catch (e: ApiException) {
                    viewModel.setLoading(false)
                    val message = e.message
                    // A null message still clears loading but shows no dialog.
                    if (message != null) {
                        val dialog = CommonAlertDialog(
                            message = message,
                            positiveButtonText = viewModel.resourceProvider.formatString(R.string.dialog_ok_button),
                            onPositiveClick = viewModel::dismissDialog,
                            onDismiss = viewModel::dismissDialog,
                        )
                        // update swaps only alertDialog and keeps the other uiState fields.
                        viewModel.uiState.update { it.copy(alertDialog = dialog) }
                    }
                }
            }
        }
    }
}
