package app.ticket9

import java.util.ArrayList

/**
 * forceStopAt is kept as a string, and ticketKeys is a mutable ArrayList.
 */
data class ForceStopTicket2(
    val forceStopAt: String,
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String,
    val ticketKeys: ArrayList<String>
)
