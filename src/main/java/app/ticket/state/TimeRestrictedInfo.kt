/*
 * Pairs a ticket's time range text with its time-restricted state.
 */
package app.ticket.state

import app.ticket.timestate.TimeState as TimeRestrictedState

data class TimeRestrictedInfo(
    val timeRange: String,
    val state: TimeRestrictedState,
)
