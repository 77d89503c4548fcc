package couponviewmodel

import app.coupon.usage.CouponUseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clears a coupon detail result once the screen has shown it, so that a restarted collection does not show it again:
 * kind 1 the collection's, kind 2 the use-later tap's, kind 5 the use's.
 */
class CouponDetailViewModelTask(
    private val viewModel: CouponUseViewModel,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.collectionResult.value = null
            2 -> viewModel.addUseLaterResult.value = null
            else -> viewModel.couponUsingResult.value = null
        }
    }
}
