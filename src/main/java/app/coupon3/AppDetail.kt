/*
 * Immutable record of seven strings; only messageStockExceeded and dialogDescInUse may be null.
 */
package app.coupon3

data class AppDetail(
    val messageUseCountLimit: String,
    val messageUsageLimit: String,
    val messageStockExceeded: String?,
    val dialogConfirm: String,
    val dialogDescInUse: String?,
    val dialogUseCount: String,
    val buttonLabel: String
)
