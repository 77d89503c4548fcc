/*
 * Spot description in which only the name is required and every other field may be null.
 */
package app.ticket4

data class TicketSpot(
    val name: String,
    val imageUrl: String?,
    val address: String?,
    val location: GeoModel?,
    val distance: String?,
)
