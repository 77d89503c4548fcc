package threeds

/** What the 3-D Secure screen asks its fragment to do next. */
sealed interface Ticket3dsAction {
    data object None : Ticket3dsAction
    data object Clear : Ticket3dsAction
    data object Retry : Ticket3dsAction
}
