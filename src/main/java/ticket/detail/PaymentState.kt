package ticket.detail

/** The payment step's state that the ticket purchase screens collect: idle, completed, an opened payment URL, or a failure. */
interface PaymentState

object PaymentUiIdle : PaymentState

object PaymentCompleted : PaymentState
