package app.ticket9

/**
 * Date and time values are kept as strings; the fee, refund and discount amounts may be null.
 */
data class SettlementInfo(
    val status: String,
    val purchase_datetime: String,
    val expire_limit_at: String,
    val payment_means_code: String,
    val method: String?,
    val total_amount_display: Boolean,
    val total_amount: Int,
    val cancel_fee: Int?,
    val refund_amount: Int?,
    val discount_amount: Int?,
    val discount_type: String?,
    val detail_list: List<SettlementDetail>?
)
