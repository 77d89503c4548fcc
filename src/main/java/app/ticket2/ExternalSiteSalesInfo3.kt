/*
 * Wraps a single description string, which may be null.
 */
package app.ticket2

data class ExternalSiteSalesInfo3(
    val description: String?,
)
