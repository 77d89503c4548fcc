package ticket.detail

/** The purchase request's outcome that the ticket purchase screens collect: idle, completed, a redirect URL, or a failure. */
interface PurchaseEvent

object PaymentEventIdle : PurchaseEvent

object PurchaseCompletedEvent : PurchaseEvent
