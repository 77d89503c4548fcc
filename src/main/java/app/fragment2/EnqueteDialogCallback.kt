/*
 * Provides two-argument callbacks for EnqueteDialog. Kinds 0 and 1 take a ContentsDetail and an
 * Int and start FetchSelectionLambda in the view model's viewModelScope. Kind 0 passes the item
 * with a ConstantSupplier callback, while kind 1 passes null in the item slot with an
 * ActionDispatcher bound to the dialog. Every other kind takes a success flag and an optional
 * exception. On success it hands the view model's selection and contents detail back to the
 * previous destination, then closes the dialog.
 */
package app.fragment2

import androidx.lifecycle.viewModelScope
import app.select.ContentsDetail
import app.contents.viewmodel.ContentsViewModel
import app.core2.EventSender
import app.contents.viewmodel.FetchSelectionLambda
import app.mycollection.ConstantSupplier
import animation.ActionDispatcher
import util.setNavResult
import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog
import kotlinx.coroutines.launch
import java.util.Objects

class EnqueteDialogCallback(
    val dialog: EnqueteDialog,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(o1: Any?, o2: Any?) {
        val set = EnqueteDialog.supportedLanguages
        when (this.kind) {
            0 -> {
                val item = o1 as ContentsDetail
                val intValue = o2 as Int

                val viewModel = this.dialog.viewModel
                val callback = ConstantSupplier(12, 0.toByte())
                viewModel.viewModelScope.launch(block = FetchSelectionLambda(viewModel, intValue, callback, item, null, 10))
            }
            1 -> {
                val item = o1 as ContentsDetail
                val intValue = o2 as Int

                val viewModel = this.dialog.viewModel
                val callback = ActionDispatcher(this.dialog, 14)
                val tag = ContentsViewModel.TAG
                viewModel.viewModelScope.launch(block = FetchSelectionLambda(viewModel, intValue, callback, null, null, 10))
            }
            else -> {
                val booleanValue = o1 as Boolean
                val error = o2 as Exception?
                if (booleanValue && error == null) {
                    // The result is stored before popBackStack, while the dialog is still on the
                    // back stack; the pair holds the two values as they are at this moment.
                    setNavResult(this.dialog, "ENQUETE_RESULT", Pair(this.dialog.viewModel.selectionFlow.value, this.dialog.viewModel.contentsDetailState.value))
                    EventSender.navController(this.dialog).popBackStack()
                } else {
                    val logger = da0.a_2.a
                    Objects.toString(error)
                    com.google.firebase.perf.metrics.h_2.G(arrayOf<Any?>())
                }
            }
        }
    }
}
