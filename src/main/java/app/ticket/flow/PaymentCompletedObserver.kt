/*
 * Runs a PaymentCompletedCollector while the fragment's view lifecycle is at least the given
 * state. repeatOnLifecycle starts collection on reaching that state, cancels it on falling below,
 * and restarts it on return, reusing the same collector. observe suspends until that lifecycle is
 * destroyed.
 */
package app.ticket.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.measurement.hf_2
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

class PaymentCompletedObserver(
    val fragment: PriveLixConfirmationFragment,
    val state: Lifecycle.State,
    val presenter: hf_2,
    val confirmFragment: PriveLixConfirmationFragment,
    val fixedValue: PaymentCompletedType,
    val caseIndex: Int
) {
    suspend fun observe() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val currentState = state
        val collector = PaymentCompletedCollector(
            caseIndex,
            presenter,
            confirmFragment,
            fixedValue
        )
        lifecycle.repeatOnLifecycle(currentState) {
            collector.collect()
        }
    }
}
