/*
 * Chooses the ticket text. A non-ticket gets a null mainText. A multi ticket gets its label
 * followed by a string resource. Any other ticket gets the main label.
 */
package app.ticket.data2

import app.resources.ResourceProvider
import app.ticket6.ResourceHolder
import jp.co.toyota.myroute.R

class TicketTextLambda(
    private val resources: ResourceHolder,
) {
    suspend operator fun invoke(
        isTicket: Boolean,
        isMulti: Boolean,
        mainTicketLabel: String?,
        multiTicketLabel: String?,
    ): TicketTextState {
        if (!isTicket) {
            return TicketTextState(
                mainText = null,
            )
        }
        if (isMulti) {
            // A null multiTicketLabel is rendered by the string template as the text "null" in
            // front of the resource string.
            val secondary = (resources.secondary as ResourceProvider).getString(R.string.top_is_ticket_multi_text2)
            return TicketTextState(
                isTicket = true,
                isMulti = true,
                mainText = "$multiTicketLabel$secondary",
            )
        }
        return TicketTextState(
            isTicket = true,
            mainText = mainTicketLabel.orEmpty(),
        )
    }
}
