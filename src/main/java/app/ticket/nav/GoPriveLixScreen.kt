/*
 * Ticket screen action that carries one GaldeBexPurchased value.
 */
package app.ticket.nav

import app.galdebex.GaldeBexPurchased

data class GoPriveLixScreen(
    val cpPurchased: GaldeBexPurchased
) : TicketScreenAction
