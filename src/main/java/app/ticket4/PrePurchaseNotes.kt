/*
 * Pairs a nullable title and message; data class equality compares both.
 */
package app.ticket4

data class PrePurchaseNotes(
    val title: String?,
    val message: String?
)
