/*
 * Holds one usage entry, with its date and time already formatted as display text.
 */
package app.dispatch6

data class IdoneoUsageHistoryItemUiModel(
    val usedLocation: String,
    val usedAction: Int,
    val usedActionName: String,
    val usedDate: String,
    val usedTime: String
)
