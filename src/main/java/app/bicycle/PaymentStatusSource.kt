package app.bicycle

/** The outcome of one payment step: Success, Failed, or another outcome wrapped in StatusWrapper. */
interface PaymentStatusSource
