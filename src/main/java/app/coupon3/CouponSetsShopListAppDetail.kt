/*
 * Holds the display texts for a coupon-set shop list as one immutable value.
 */
package app.coupon3

/**
 * The title, the how-to-use message, the three stock labels and both limit-dialog texts may be
 * null; every other label is required.
 */
data class CouponSetsShopListAppDetail(
    val title: String?,
    val messageAvailable: String,
    val messageHowToUse: String?,
    val buttonLabelUsable: String,
    val buttonLabelUsed: String,
    val buttonLabelUnavailable: String,
    val buttonLabelQr: String,
    val buttonLabelStockAvailable: String?,
    val buttonLabelStockLow: String?,
    val buttonLabelStockFinished: String?,
    val dialogTitleLimit: String?,
    val dialogMessageLimit: String?
)
