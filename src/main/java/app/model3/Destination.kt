/*
 * Identifies a destination by id, name and direction, all nullable.
 */
package app.model3

data class Destination(
    val id: String?,
    val name: String?,
    val direction: String?,
)
