/*
 * Keeps unused and used ticket lists beside separate nullable counts that nothing here derives
 * from those lists; ticketKey holds untyped elements.
 */
package app.outing.model

data class TicketNotice(
    val unusedTicketInfo: List<TicketInfo>?,
    val imminentInvalidityTicketSize: Int?,
    val usedTicketInfo: List<TicketInfo>?,
    val expiringSoonTicketSize: Int?,
    val ticketKey: List<Any?>?,
    val type: Int?,
    val typeDetail: Int?,
    val qrFlg: Boolean?,
    val qrType: Int?,
)
