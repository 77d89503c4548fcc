/*
 * Event that carries a single error message as a GroupChildEvent.
 */
package mycollection.ui

data class ShowApiErrorDialog(
    val message: String
) : GroupChildEvent
