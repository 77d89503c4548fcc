/*
 * Collects one of the presenter's two state flows: caseIndex 0 picks M, and any other value picks
 * X. Each emission goes to an IndexedCollector, and collectLatest cancels a still-running handler
 * when a newer value arrives.
 */
package app.ticket.flow

import com.google.android.gms.internal.measurement.hf_2
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class PaymentCompletedCollector(
    private val caseIndex: Int,
    private val presenter: hf_2,
    private val fragment: PriveLixConfirmationFragment,
    val fixedValue: PaymentCompletedType
) {
    suspend fun collect() {
        val int = caseIndex
        when (int) {
            // The cast throws ClassCastException for a non-StateFlow value, and because a
            // StateFlow never completes, collect only ends by cancellation.
            0 -> (presenter.M as StateFlow<*>).collectLatest(
                IndexedCollector(
                    fragment,
                    presenter,
                    fixedValue
                )
            )
            else -> (presenter.X as StateFlow<*>).collectLatest(
                IndexedCollector(
                    fragment,
                    fixedValue,
                    presenter
                )
            )
        }
    }
}
