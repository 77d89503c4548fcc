package app.ui7

import app.ticket5.TicketActivationResult

/** The message a failed ticket activation shows: the server's own text, or null when it sent none. */
object TicketErrorMessages {
    fun messageOf(result: TicketActivationResult): String? = result.errorMsg
}
