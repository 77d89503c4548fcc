/*
 * An optional title and message for usage notes; either may be null.
 */
package app.ticket

data class UsageNotes(
    val title: String?,
    val message: String?,
)
