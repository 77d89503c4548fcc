/*
 * Runs a use check for the view model: it marks loading, asks the repository about the read code,
 * and passes the result to onUseResult.
 */
package app.coupon2

import kotlinx.coroutines.flow.update

internal class CouponUseSuspendLambda(
    private val viewModel: CouponSetsShopListViewModel,
    private val couponName: String,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(isLoading = true)
        }
        with(viewModel.couponRepository) {
            viewModel.onUseResult(
                when (mode) {
                    0 -> requestWithRetry(viewModel.couponArgs.couponCd, couponName, viewModel.couponArgs.couponSetsNoList.toList())
                    else -> fetchWithRetry(viewModel.couponArgs.couponCd, couponName, viewModel.couponArgs.couponSetsNoList.toList())
                },
            )
        }
    }
}
