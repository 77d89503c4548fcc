package app.ticket.timestate

import jp.co.toyota.myroute.R

/**
 * Where now stands in a time-restricted ticket's window; the ticket clock runs only while the ticket is usable. [value]
 * is the status message shown over the ticket (none while it is usable); before the window the date and clock show
 * placeholders ([isActivated]).
 */
sealed interface TimeState {
    fun isRunning(): Boolean
    fun value(): Int?
    fun isActivated(): Boolean = true
}

/** Before the usable range starts. */
class BeforeTimeState : TimeState {
    override fun isRunning() = false
    override fun value() = R.string.using_ticket_before_available_time
    override fun isActivated() = false
}

/** Inside the usable range. */
class AvailableTimeState : TimeState {
    override fun isRunning() = true
    override fun value(): Int? = null
}

/** After the usable range, inside the restricted range. */
class RestrictedTimeState : TimeState {
    override fun isRunning() = false
    override fun value() = R.string.ma_time_restricted_ticket
}

/** After the restricted range. */
class AfterTimeState : TimeState {
    override fun isRunning() = false
    override fun value() = R.string.ma_using_ticket_out_of_expire_date
}
