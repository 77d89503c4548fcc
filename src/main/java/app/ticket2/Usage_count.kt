/*
 * Pairs nullable available and used counts, either of which may be absent.
 */
package app.ticket2

data class Usage_count(
    val available: Int?,
    val used: Int?
)
