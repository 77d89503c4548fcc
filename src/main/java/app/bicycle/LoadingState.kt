package app.bicycle

/** A payment that the result check reports as completed (detail code "1"). */
data object LoadingState : PaymentStatus2
