package app.ticket.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Variants 0 and 2 collect the view model's coupon results and error messages; 1 and 3 run them
// while the view is STARTED.
class CouponInputCollector(private val fragment: CouponInputFragment,
    continuation: Continuation<*>?,
    private val variant: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 1 wraps variant 0 and variant 3 wraps variant 2. The wrapped collection restarts
     * each time the view reaches STARTED and is cancelled when it falls below STARTED.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // collectLatest cancels a handler still running for an older coupon result as soon
                // as a newer result arrives.
                fragment.viewModel.couponResult.collectLatest(
                    CouponInputResultCollector(fragment)::emit
                )
            }

            1 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    CouponInputCollector(
                        fragment,
                        null,
                        0
                    ))
            }

            2 -> {
                fragment.viewModel.errorMessage.collectLatest(
                    CouponInputErrorResultCollector(fragment)::emit
                )
            }

            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    CouponInputCollector(
                        fragment,
                        null,
                        2
                    ))
            }
        }
    }
}
