/*
 * Wraps a saved count kept as a nullable string.
 */
package app.ticket2

data class SavedCount(
    val savedCount: String?,
)
