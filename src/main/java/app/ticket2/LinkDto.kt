/*
 * Wraps a single description string, which may be null.
 */
package app.ticket2

data class LinkDto(
    val description: String?,
)
