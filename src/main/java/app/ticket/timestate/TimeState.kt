package app.ticket.timestate

/** Where now stands in a time-restricted ticket's window; the ticket clock runs only while the ticket is usable. */
sealed interface TimeState {
    fun isRunning(): Boolean
}

/** Before the usable range starts. */
class BeforeTimeState : TimeState {
    override fun isRunning() = false
}

/** Inside the usable range. */
class AvailableTimeState : TimeState {
    override fun isRunning() = true
}

/** After the usable range, inside the restricted range. */
class RestrictedTimeState : TimeState {
    override fun isRunning() = false
}

/** After the restricted range. */
class AfterTimeState : TimeState {
    override fun isRunning() = false
}
