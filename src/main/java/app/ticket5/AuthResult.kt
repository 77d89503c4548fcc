package app.ticket5

/** The outcome of a ticket account authentication (AuthOkResult). */
interface AuthResult
