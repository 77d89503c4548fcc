/*
 * Collects one of the view model's boolean flows into a snackbar collector on the given view. Kind
 * picks the flow, confirm or side effect, and whether collection runs directly or only while the
 * view lifecycle is STARTED.
 */
package app.registration

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`56`.RegistrationInfoFragment

class RegistrationObserveCoroutine(
    private val fragment: RegistrationInfoFragment,
    private val view: View,
    private val kind: Int
) {

    suspend fun observe() {
        when (kind) {
            0 -> fragment.viewModel.confirmHolder.flow.collect(
                RegistrationSnackbarCollector(view, 0)
            )
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
            // again on return, so each return re-collects the flow.
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.viewModel.confirmHolder.flow.collect(
                    RegistrationSnackbarCollector(view, 0)
                )
            }
            2 -> fragment.viewModel.sideEffectHolder.flow.collect(
                RegistrationSnackbarCollector(view, 1)
            )
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.viewModel.sideEffectHolder.flow.collect(
                    RegistrationSnackbarCollector(view, 1)
                )
            }
        }
    }
}
