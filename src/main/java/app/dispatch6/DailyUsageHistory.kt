/*
 * Holds one date string paired with a mutable list of untyped items.
 */
package app.dispatch6

data class DailyUsageHistory(
    val date: String,
    val items: ArrayList<Any?>
)
