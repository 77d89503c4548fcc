/*
 * Gathers the data for one purchasable ticket, including option holders, an optional button and
 * optional refund details.
 */
package app.settlement

import app.model3.Company2

/**
 * optionList is a mutable ArrayList, so later changes to it also change equality.
 */
data class TicketPurchaseDetail(
    val cd: Int,
    val name: String,
    val company: Company2?,
    val useTypes: List<String>,
    val imageUrl: String?,
    val settlementInfo: SettlementInfo,
    val benefitsText: List<String>,
    val optionList: ArrayList<TicketPurchaseDetailHolders>,
    val buttonDetail: TicketPurchaseButtonDetail?,
    val refundInfo: TicketPurchaseDetailRefundInfo?,
    val isCPRenewable: Boolean
)
