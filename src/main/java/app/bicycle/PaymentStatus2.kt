package app.bicycle

/** The state of a payment that a result check reports: LoadingState (completed), UnknownStatus, FailedStatus or WaitingPaymentStatus. */
sealed interface PaymentStatus2
