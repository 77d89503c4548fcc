/*
 * Wraps one ReplaceInfoFields value, and toString prints it labelled Produce_ticket1(...).
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ProduceTicket1(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String =
        "Produce_ticket1(replaceInfoFields=$replaceInfoFields)"
}
