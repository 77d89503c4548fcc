/*
 * Immutable record of thirteen strings, every one nullable; unlike AppDetail, even buttonLabel and
 * messageUseCountLimit may be absent, so readers must handle null.
 */
package app.coupon3

data class AppDetails(
    val messageExpiredDate: String?,
    val messageUseCountLimit: String?,
    val buttonLabel: String?,
    val buttonLabelQr: String?,
    val messageInUseForShop: String?,
    val descriptionInUse: String?,
    val dialogUsedShop: String?,
    val dialogDescInUse: String?,
    val dialogDateTime: String?,
    val dialogClose: String?,
    val dialogTitleLimit: String?,
    val dialogMessageLimit: String?,
    val dialogUsedFacility: String?
)
