/*
 * Holds settlement data: status, datetimes and payment code as strings, a non-null Int total, and
 * nullable cancel, refund and discount amounts.
 */
package app.ticket9

data class SettlementInfo(
    val status: String,
    val purchaseDatetime: String,
    val expireLimitAt: String,
    val paymentMeansCode: String,
    val method: String?,
    val totalAmountDisplay: Boolean,
    val totalAmount: Int,
    val cancelFee: Int?,
    val refundAmount: Int?,
    val discountAmount: Int?,
    val discountType: String?,
    val detailList: List<DetailList?>?
)
