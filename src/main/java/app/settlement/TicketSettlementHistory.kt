/*
 * Records one past ticket settlement, whose detail button is a
 * TicketSettlementHistoryDetailButton.
 */
package app.settlement

/**
 * totalAmountDisplay is a flag kept apart from totalAmount; discountAmount, galdeBexCd,
 * applicationId and imageUrl may be null.
 */
data class TicketSettlementHistory(
    val cd: Int,
    val galdeBexCd: String?,
    val applicationId: String?,
    val name: String,
    val ticketPurchasedInfo: List<String>,
    val purchaseDatetime: String,
    val totalAmountDisplay: Boolean,
    val totalAmount: Int,
    val discountAmount: Int?,
    val imageUrl: String?,
    val message: String,
    val benefitsText: List<String>,
    val detailButton: TicketSettlementHistoryDetailButton,
)
