/*
 * Loads the shop list for the current coupon's setNo into shopFlow, with isLoading raised for the
 * duration.
 */
package app.coupon.usage

import kotlinx.coroutines.flow.update

internal class ShopFetchLambda(private val viewModel: CouponUseViewModel) {
    suspend fun run(): Unit = with(viewModel) {
        // Cleared first so an old list is not kept; with no setNo it stays null.
        shopFlow.value = null
        uiState.update { it.copy(isLoading = true) }
        val setNo = couponFlow.value?.setNo
        if (setNo != null) {
            val shopArgs = args.shopNo
            val ticketRepository = ticketRepository
            val shops = ticketRepository.getObleRiaList(shopArgs, setNo.toInt())
            shopFlow.value = shops
        }
        uiState.update { it.copy(isLoading = false) }
    }
}
