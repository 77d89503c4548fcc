/*
 * Holds available and used counts, either of which may be null.
 */
package app.model3

data class UsageCount(
    val available: Int?,
    val used: Int?,
)
