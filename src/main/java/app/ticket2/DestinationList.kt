/*
 * Holds nullable id, name and direction strings, any of which may be absent.
 */
package app.ticket2

data class DestinationList(
    val id: String?,
    val name: String?,
    val direction: String?,
)
