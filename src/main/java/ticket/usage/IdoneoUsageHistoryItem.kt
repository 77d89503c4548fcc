/*
 * Records one usage event: date and location as plain strings, plus an action code with its
 * display name.
 */
package ticket.usage

data class IdoneoUsageHistoryItem(
    val usedDate: String,
    val usedLocation: String,
    val usedAction: Int,
    val usedActionName: String
)
