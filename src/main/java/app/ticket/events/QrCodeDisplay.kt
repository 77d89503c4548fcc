/*
 * Immutable value holding an entry/exit state, nullable QR and ticket validity texts, a title, and
 * an MPM flag.
 */
package app.ticket.events

data class QrCodeDisplay(
    val entryExitState: EntryExitState,
    val qrTicketId: String?,
    val qrCodeValidityPeriod: String?,
    val ticketValidityPeriod: String?,
    val title: String,
    val produceText: String?,
    val isMpmTicket: Boolean,
)
