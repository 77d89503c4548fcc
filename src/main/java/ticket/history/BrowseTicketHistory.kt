package ticket.history

import app.model3.Company2
import app.model3.ImageInfo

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
