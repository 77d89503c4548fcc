/*
 * Holds one information entry (an optional condition id, condition, date, link name, detail and a
 * list of sections), compared and hashed by value over all six fields.
 */
package app.timetable

class Information(
    val conditionId: String?,
    val condition: String,
    val date: String,
    val linkName: String,
    val detail: String,
    val sections: List<Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Information) return false

        if (conditionId != other.conditionId) return false
        if (condition != other.condition) return false
        if (date != other.date) return false
        if (linkName != other.linkName) return false
        if (detail != other.detail) return false
        // sections compare element by element through List equality, so the same sections in
        // another order make entries unequal.
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        // A null conditionId seeds the hash with 0, and each later field is folded in as 31 *
        // result + its hash.
        var result = conditionId?.hashCode() ?: 0
        result = 31 * result + condition.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + linkName.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "Information(conditionId=$conditionId, condition=$condition, date=$date, linkName=$linkName, detail=$detail, sections=$sections)"
    }
}
