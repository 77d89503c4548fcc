/*
 * Bundles the inputs of a coupon use-confirmation dialog: its texts, shop info, selected and
 * available counts, optional stock limit, the coupon name and code used in analytics, and the
 * click handlers that CouponDialogCallback invokes after logging.
 */
package app.coupon

import ticket.CouponUsageShopInfo

data class CouponUseConfirmDialogProperties(
    val title: String,
    val description: String,
    val couponUsageShopInfo: CouponUsageShopInfo?,
    val messageUseCountLimit: String,
    val messageAvailable: String,
    val isAvailable: Boolean,
    val selectedNumber: Int,
    val availableNumbers: Int,
    val stockCount: Int?,
    val messageStockExceeded: String?,
    val buttonLabel: String,
    val showUsedButton: Boolean,
    val karteCouponName: String?,
    val karteCouponCd: Int?,
    val onDismissRequest: () -> Unit,
    val onBackClick: () -> Unit,
    val onPlusClick: () -> Unit,
    val onMinusClick: () -> Unit,
    val onUseClick: () -> Unit
)
