package ticket

/**
 * 이용권 환불 상태값 Data Class
 */
data class TicketPurchaseDetailRefundInfo(
    val title: String,
    val text: String?,
    val note: String?,
    val type: Int,
    val holders: List<TicketPurchaseDetailHolders>?,
    val confirmButton: ButtonNoEnableControl,
    val cancelButton: ButtonNoEnableControl
)
