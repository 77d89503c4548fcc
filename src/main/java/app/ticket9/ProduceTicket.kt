/*
 * Wraps one ReplaceInfoFields value. toString labels it Produce_ticket.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ProduceTicket (
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Produce_ticket(replaceInfoFields=$replaceInfoFields)"
}
