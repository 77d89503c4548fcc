package app.ticket9

/**
 * Every field is required; usedAction is carried as a number alongside its display name.
 */
data class UsageHistory2(
    val usedDate: String,
    val usedLocation: String,
    val usedAction: Int,
    val usedActionName: String,
) {
    // Uses the schema's type and field names.
    override fun toString(): String =
        "Usage_history2(used_date=$usedDate, used_location=$usedLocation, used_action=$usedAction, used_action_name=$usedActionName)"
}
