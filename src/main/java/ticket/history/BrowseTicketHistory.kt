package ticket.history

import app.ticket9.Company2
import app.ticket2.ImageInfo
import app.ticket9.Amount

/** Used ticket */
data class BrowseTicketHistory(
    /** Ticket code */
    val code: Int,
    /** Ticket name */
    val name: String?,
    /** Code classification */
    val type: Int,
    /** Ticket category */
    val category: TicketCategory2,
    /** Company */
    val company: Company2?,
    /** Use method */
    val useType: List<String>?,
    /** Charge information */
    val amount: List<Amount>?,
    /** Remaining amount display image collection */
    val imageURL: ImageInfo?,
    /** Benefit text collection */
    val benefitsText: List<String>?
)
