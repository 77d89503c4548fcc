package app.coupon2

import app.coupon.AvailableUsage
import app.coupon.CouponItemModel
import app.coupon.CouponSpotInventory
import app.coupon.StockStatus

data class CouponSetsShopListUiState(
    val couponCd: Int,
    val couponSetNoList: List<Int>,
    val isLoading: Boolean,
    val title: String,
    val shops: List<CouponItemModel>,
    val stockModeResolved: Boolean?,
    val spotInventories: List<CouponSpotInventory>,
    val availableText: String,
    val buttonText: String,
    val howToUseText: String,
    val action: ConfirmationAction,
    val dialog: AccountTypeRepository,
) {
    /**
     * A null stockModeResolved (not yet known) counts as disabled, the same as false.
     */
    val stockModeEnabled: Boolean = stockModeResolved == true
    /**
     * Empty when the screen was opened without coupon set numbers.
     */
    val hasCouponSetNos: Boolean = couponSetNoList.isNotEmpty()

    // Stock mode: true if any spot is not sold out; otherwise true if any shop has an available usage
    val hasSoldOutSpot: Boolean = if (stockModeEnabled) {
        spotInventories.any { it.status != StockStatus.SOLD_OUT }
    } else {
        shops.any { it.usageType is AvailableUsage }
    }
}
