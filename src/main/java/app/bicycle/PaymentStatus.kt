package app.bicycle

/** The state of a payment that a cancel request reports: UnknownState, ProcessingState or LastPaymentSuccess. */
sealed interface PaymentStatus
