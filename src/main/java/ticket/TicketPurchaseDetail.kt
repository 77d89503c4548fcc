/*
 * Gathers a ticket's purchase-screen data: identity, company, image, settlement, benefits,
 * options, button and refund info; nullable fields may be absent.
 */
package ticket

data class TicketPurchaseDetail(
    val cd: Int,
    val name: String,
    val company: Company2?,
    val useTypes: ArrayList<String>,
    val imageUrl: String?,
    val settlementInfo: SettlementInfo,
    val benefitsText: ArrayList<String>,
    val optionList: ArrayList<String>,
    val buttonDetail: TicketPurchaseButtonDetail?,
    val refundInfo: TicketPurchaseDetailRefundInfo?,
    val isCPRenewable: Boolean,
)
