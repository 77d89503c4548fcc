package app.ticket9

/**
 * forceStopAt is kept as a string.
 */
data class ForceStopTicket2(
    val forceStopAt: String,
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String,
    val ticketKeys: List<Any>
)
