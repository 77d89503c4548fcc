/*
 * Holds one section as nullable strings: id, name, type, layout pattern, and display start and end
 * dates. It also holds an optional list of Facility2 memos. Equals, hashCode and toString each
 * cover all seven fields in the same order.
 */
package app.ticket2

class PersonalInfoList(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val memoInfo: List<Facility2>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalInfoList) return false

        if (sectionId != other.sectionId) return false
        if (sectionName != other.sectionName) return false
        if (sectionType != other.sectionType) return false
        if (layoutPattern != other.layoutPattern) return false
        // The dates are compared as text, so the same date written in two formats counts as
        // different.
        if (dispStartDate != other.dispStartDate) return false
        if (dispEndDate != other.dispEndDate) return false
        // List equality compares elements in order, so the same memos in another order make two
        // sections unequal, and a null list differs from an empty one.
        if (memoInfo != other.memoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId?.hashCode() ?: 0
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (sectionType?.hashCode() ?: 0)
        result = 31 * result + (layoutPattern?.hashCode() ?: 0)
        result = 31 * result + (dispStartDate?.hashCode() ?: 0)
        result = 31 * result + (dispEndDate?.hashCode() ?: 0)
        // A null memo list adds 0, while an empty list adds its own hash of 1.
        result = 31 * result + (memoInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PersonalInfoList(sectionId=$sectionId, sectionName=$sectionName, " +
            "sectionType=$sectionType, layoutPattern=$layoutPattern, " +
            "dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, " +
            "memoInfo=$memoInfo)"
    }
}
