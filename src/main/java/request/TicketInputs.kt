package request

/** UsingTicketDetailInput's location: the position the ticket's spots are measured from. */
data class TicketCoordinates(
    val latitude: Double,
    val longitude: Double,
)

/** One held ticket of UsingTicketDetailInput: its sale-and-usage link and detail number. */
data class TicketKeyInput(
    val saleUsageLink: Int,
    val detailNo: Int,
)

/** One used ticket of TicketUsageHistoryDetailInput: its sale-and-usage link and detail number. */
data class TicketUsageHistoryDetailKey(
    val saleUsageLink: Int,
    val detailNo: Int,
)

/** The ticket whose sales conditions TicketSalesConditionsQuery asks for. */
data class TicketSalesConditionsInput(
    val ticketCd: Int,
)

/** The ticket whose terms of use TicketTermsOfUseQuery asks for. */
data class TicketTermsOfUseInput(
    val ticketCd: Int,
)
