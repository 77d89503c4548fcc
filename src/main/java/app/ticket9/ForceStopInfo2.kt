package app.ticket9

import java.util.ArrayList

/**
 * Both the message and the ticket list are required, never null.
 */
data class ForceStopInfo2(
    val force_stop_message: String,
    val force_stop_tickets: ArrayList<ForceStopTicket2>
)
