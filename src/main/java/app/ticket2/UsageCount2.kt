/*
 * Nullable available and used counts; null means absent, which differs from zero.
 */
package app.ticket2

data class UsageCount2(
    val available: Int?,
    val used: Int?,
)
