/*
 * Total and remaining stock as star-projected lists, so callers must cast their elements.
 */
package app.ticket4

data class TicketStock(
    val total: List<*>,
    val remain: List<*>,
)
