/*
 * Reacts to a boolean on the catalog ticket screen, with the case fixed when the object is built.
 * Case 0 shows or hides the progress indicator. Any other case acts only on true: it replaces the
 * alert dialog with one that cannot be cancelled, then starts a task with the ticket key list in
 * the view model's scope.
 */
package app.ticket.ui

import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlinx.coroutines.launch
import app.dialog.DialogClickListener
import app.progress.ProgressIndicatorBinding
import app.ui.compose4.AsyncTaskLambda

/**
 * Applies a boolean state change to the catalog ticket screen.
 */
class CatalogTicketUpdater(
    private val caseIndex: Int,
    private val fragment: CatalogTicketFragment,
) {
    operator fun invoke(value: Boolean) {
        val enabled = value
        when (caseIndex) {
            // The value passes straight through, so false hides the indicator. `_binding` must be
            // non-null here, so the view must still exist.
            0 -> (fragment._binding!!.progressIndicator as ProgressIndicatorBinding).setShowing(enabled)
            else -> {
                if (enabled) {
                    // The old dialog is dismissed first because the field is overwritten below, so
                    // only one dialog stays on screen.
                    fragment.alertDialog?.dismiss()
                    fragment.alertDialog = MaterialAlertDialogBuilder(fragment.requireContext())
                        .apply {
                            setMessage(R.string.ma_ticket_updated_message)
                            setTitle(R.string.ma_retrieving_ticket_message)
                            setPositiveButton(R.string.dialog_ok_button, DialogClickListener(fragment, 2))
                            setCancelable(false)
                        }.create()
                    fragment.alertDialog!!.show()

                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = AsyncTaskLambda(viewModel, viewModel.ticketKeyList, null, 21))
                }
            }
        }
    }
}
