/*
 * Keeps the special-coupon screen in step with its view model: the lifecycle-bound instance
 * relaunches the collecting one whenever the view starts and cancels it when the view stops.
 */
package app.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mycollection.SwitchedSuspendLambda
import zallato.`fun`.myroute.view.fragment.account.SpecialCouponFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Variant 1 runs variant 0 while the view is started; variant 0 collects the coupon flow.
class SpecialCouponCollector(
    val fragment: SpecialCouponFragment,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // collectLatest cancels handling of an older coupon state once a newer one arrives,
            // and each value goes to SwitchedSuspendLambda.
            0 -> fragment.viewModel.couponState.collectLatest(SwitchedSuspendLambda(fragment, null, 25))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                SpecialCouponCollector(fragment, 0),
            )
        }
    }
}
