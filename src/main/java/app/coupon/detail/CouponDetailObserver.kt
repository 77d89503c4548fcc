/*
 * Starts collecting one coupon detail view model flow per case index, pairing each flow with the
 * collector case that handles its values. Cases 1, 3 and 5, and any index outside 0 to 8, wrap
 * cases 0, 2, 4 and 8 in repeatOnLifecycle on the view lifecycle. That call starts the inner
 * collection at STARTED and cancels it when the view drops below that state. Cases 6 and 7 collect
 * directly in whatever scope runs them.
 */
package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model flows of [CouponDetailFragment]; the odd cases restart the
 * matching collection whenever the view lifecycle reaches STARTED.
 */
class CouponDetailObserver(
    private val fragment: CouponDetailFragment,
    private val completion: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope): Unit {
        when (caseIndex) {
            0 -> {
                // collectLatest cancels a still-running handler when a newer value arrives, so
                // only the latest add-use-later result runs to the end.
                fragment.viewModel.addUseLaterResult.collectLatest(CouponDetailCollector(fragment, 0))
            }
            1 -> {
                // Suspends until the view lifecycle is destroyed, relaunching case 0 each time the
                // view returns to STARTED.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CouponDetailObserver(fragment, completion, 0))
            }
            2 -> {
                fragment.viewModel.couponUsingResult.collectLatest(CouponDetailCollector(fragment, 1))
            }
            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CouponDetailObserver(fragment, completion, 2))
            }
            4 -> {
                fragment.viewModel.multipleCouponUsageSuccess.collectLatest(CouponDetailCollector(fragment, 2))
            }
            5 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CouponDetailObserver(fragment, completion, 4))
            }
            6 -> {
                // Event values go to CouponDetailEventCollector with index 2, not to
                // CouponDetailCollector.
                fragment.viewModel.couponEvent.collectLatest(CouponDetailEventCollector(fragment, null, 2))
            }
            7 -> {
                fragment.viewModel.usedCouponDialog.collectLatest(CouponDetailCollector(fragment, 3))
            }
            8 -> {
                // Index 4 reaches the collector's else branch, which expects a Triple.
                fragment.viewModel.collectionResult.collectLatest(CouponDetailCollector(fragment, 4))
            }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CouponDetailObserver(fragment, completion, 8))
            }
        }
    }
}
