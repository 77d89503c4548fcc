/*
 * Wraps a saved count that arrives as a nullable string.
 */
package app.ticket2

data class ExtraDto(
    val savedCount: String?,
)
