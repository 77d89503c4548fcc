package ticketdata

import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail

/** What TicketRepository.getUsingTicketDetail gives the ticket-in-use screen. */
sealed interface UsingTicketDetailResult

/** The detail as the server gave it now. */
data class UpdateFavoriteContinuation(val usingTicketDetail: UsingTicketDetail?) : UsingTicketDetailResult

/** The server could not be asked or failed: the last detail loaded for the same keys, if any. */
data class ServerFailure(val usingTicketDetail: UsingTicketDetail?) : UsingTicketDetailResult

/** The ticket's use was stopped by the operator. */
data object Failure : UsingTicketDetailResult
