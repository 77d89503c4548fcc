/*
 * Each time the fragment's view lifecycle reaches state, this runs a new BenefitFlowCollector for
 * mode and cancels it when the lifecycle drops below that state.
 */
package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class BenefitLifecycleCollector(
    private val mode: Int,
    private val fragment: BenefitDetailFragment,
    private val state: Lifecycle.State,
    private val viewModel: BenefitDetailFragment
) {
    suspend fun collect() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(state) {
            BenefitFlowCollector(mode, viewModel).collect()
        }
    }
}
