/*
 * Describes one destination by its nullable id, name and direction strings.
 */
package app.ticket2

data class DestinationList2(
        val id: String?,
        val name: String?,
        val direction: String?
)
