/*
 * Wraps one ReplaceInfoFields value and prints it under the Produce_ticket label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ProduceTicket2(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Produce_ticket(replaceInfoFields=$replaceInfoFields)"
}
