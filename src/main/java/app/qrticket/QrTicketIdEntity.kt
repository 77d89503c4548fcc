/*
 * Immutable row of the QrTicketId table, as built by the select query.
 */
package app.qrticket

data class QrTicketIdEntity(
    val ticketCd: String,
    val ownKey: String,
    val qrTicketId: String
)
