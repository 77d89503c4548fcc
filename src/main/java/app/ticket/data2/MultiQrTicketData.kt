/*
 * Carries per-key QR lookup results, plus a fallback response for each key whose lookup did not
 * succeed.
 */
package app.ticket.data2

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import app.ticket5.QrTicketResult

data class MultiQrTicketData(
    val results: List<Pair<MyTicketInfoTicketKey, QrTicketResult?>>,
    val fallbacks: List<Pair<MyTicketInfoTicketKey, String>>
)
