package app.fragment2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.contents.viewmodel.CloseActionLambda
import app.core2.EventSender
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlinx.coroutines.launch

/**
 * Kind 0 requests data; every other kind closes the dialog.
 */
class EnqueteDialogClickListener(
    val dialog: EnqueteDialog,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val set = EnqueteDialog.supportedLanguages
        when (this.kind) {
            0 -> {
                AppContextHolder.trackClick(arrayOf(this.dialog, view))
                this.dialog.requestData()
            }
            else -> {
                AppContextHolder.trackClick(arrayOf(this.dialog, view))
                // The close action is launched only for an enquete (its isEnquete argument). It runs in the view
                // model scope, and the navigation call follows in either case.
                if (this.dialog.viewModelProvider.value.isEnquete) {
                    val viewModel = this.dialog.viewModel
                    viewModel.viewModelScope.launch(block = CloseActionLambda(viewModel, null, 2))
                }
                EventSender.navController(this.dialog).popBackStack()
            }
        }
    }
}
