/*
 * Pairs nullable total and remain lists, and each list may hold null entries.
 */
package app.ticket9

data class Stock(
    val total: List<Total?>?,
    val remain: List<Remain?>?
)
