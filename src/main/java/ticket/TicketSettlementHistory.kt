/*
 * Plain record of one settlement history entry, with purchased ticket info, totals, a discount, an
 * image, a message, benefit texts and a detail button.
 */
package ticket

import app.settlement.TicketSettlementHistoryDetailButton
import java.util.ArrayList
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * Not Parcelable, so it cannot go into a Bundle as is; discountAmount, imageUrl and both ids may
 * be null.
 */
data class TicketSettlementHistory (
    val cd: Int,
    val galdeBexCd: String?,
    val applicationId: String?,
    val name: String,
    val ticketPurchasedInfo: ArrayList<TicketHoldInfo>,
    val purchaseDatetime: String,
    val totalAmountDisplay: Boolean,
    val totalAmount: Int,
    val discountAmount: Int?,
    val imageUrl: String?,
    val message: String,
    val benefitsText: ArrayList<ReplaceInfo>,
    val detailButton: TicketSettlementHistoryDetailButton
)
