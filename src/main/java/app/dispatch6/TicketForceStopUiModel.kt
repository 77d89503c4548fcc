/*
 * Pairs a forced-stop message with the text of when the stop happened.
 */
package app.dispatch6

data class TicketForceStopUiModel(
    val message: String,
    val forceStopAt: String,
)
