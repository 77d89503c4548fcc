package app.bicycle

/** A payment cancel check answered with detail code "2". */
data object PaymentDenied : PaymentStatus
