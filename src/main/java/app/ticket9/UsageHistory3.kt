/*
 * One usage record made of an action code, a date, a location and an action name, all non-null.
 */
package app.ticket9

data class UsageHistory3(
    val usedAction: Int,
    val usedDate: String,
    val usedLocation: String,
    val usedActionName: String
) {
    override fun toString(): String {
        // The printed fields start with used_date, not with usedAction, the first declared field.
        return "Usage_history(used_date=$usedDate, used_location=$usedLocation, used_action=$usedAction, used_action_name=$usedActionName)"
    }

    override fun hashCode(): Int {
        // The hash starts from usedDate and mixes usedAction in third place, an order different
        // from the constructor; for example, usedAction=2 adds 2 after the second multiply by 31.
        var result = usedDate.hashCode()
        result = 31 * result + usedLocation.hashCode()
        result = 31 * result + usedAction
        result = 31 * result + usedActionName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageHistory3) return false

        if (usedDate != other.usedDate) return false
        if (usedLocation != other.usedLocation) return false
        if (usedAction != other.usedAction) return false
        if (usedActionName != other.usedActionName) return false

        return true
    }
}
