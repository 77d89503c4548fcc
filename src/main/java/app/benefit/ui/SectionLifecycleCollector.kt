package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Lifecycle collection for [BenefitReserveFragment].
 */
class SectionLifecycleCollector(
    private val target: BenefitReserveFragment,
    private val lifecycleState: Lifecycle.State,
    private val host: BenefitReserveFragment,
    private val index: Int,
) {

    /**
     * Tied to the view lifecycle rather than the fragment's, so collection stops with the view and
     * restarts with a new one.
     */
    suspend fun collect() {
        // [index] selects which collector block runs while the view lifecycle is at least [lifecycleState].
        target.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            lifecycleState,
            EventCollector(index, host),
        )
    }
}
