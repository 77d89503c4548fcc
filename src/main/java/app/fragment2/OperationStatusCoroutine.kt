/*
 * Collects the dialog view model's info state into a DialogFlowCollector. Any kind other than 0
 * wraps that collection so it runs only while the dialog's view is at least STARTED.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import app.collectors.DialogFlowCollector
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.spot.OperationStatusBottomSheetDialog

class OperationStatusCoroutine(val dialog: OperationStatusBottomSheetDialog, val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                dialog.viewModel.value.infoState.collect(DialogFlowCollector(dialog, null, 8))
            }

            else -> {
                // Collection starts fresh each time the view reaches STARTED and is cancelled when
                // the view drops below it.
                dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    OperationStatusCoroutine(dialog, 0).invoke()
                }
            }
        }
    }
}
