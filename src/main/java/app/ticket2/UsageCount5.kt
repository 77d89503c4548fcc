/*
 * Pairs nullable available and used counts; no relation between them is enforced.
 */
package app.ticket2

data class UsageCount5(
    val available: Int?,
    val used: Int?
) {
    override fun toString(): String = "Usage_count(available=$available, used=$used)"
}
