/*
 * Holds available and used counts; either may be null.
 */
package app.ticket2

data class UsageCount4(
    val available: Int?,
    val used: Int?,
)
