package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Lifecycle collection for [BenefitCouponContentsFragment].
 */
class FragmentLifecycleCollector(
    private val target: BenefitCouponContentsFragment,
    private val lifecycleState: Lifecycle.State,
    private val host: BenefitCouponContentsFragment,
    private val index: Int,
) {

    /**
     * Suspends until the view lifecycle is destroyed. The block is cancelled when the view drops
     * below the state and restarted when it returns.
     */
    suspend fun collect() {
        // [index] selects which collector block runs while the view lifecycle is at least [lifecycleState].
        target.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            lifecycleState,
            StateCollector(index, host),
        )
    }
}
