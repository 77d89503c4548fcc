package app.bicycle

/** A payment cancel check answered with detail code "0". */
data object PaymentNotRequired : PaymentStatus
