package usecase

import app.ticket8.TicketRepository

/**
 * The ticket purchase with 3-D Secure card authentication, over the ticket repository. The ticket
 * select screen holds it; nothing in it calls a member yet.
 */
class TicketPurchase3dsUseCase(private val ticketRepository: TicketRepository)
