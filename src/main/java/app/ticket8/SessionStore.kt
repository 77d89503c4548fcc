package app.ticket8

/** The ticket repository's state for the running session. */
class SessionStore
