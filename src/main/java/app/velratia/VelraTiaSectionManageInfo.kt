/*
 * Holds one section returned by the place query: id, name, type, layout, the dispStartDate and
 * dispEndDate strings, and its content list, all of which may be null.
 */
package app.velratia

import app.model3.VelraTiaContentInfo

data class VelraTiaSectionManageInfo(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo>?
) {
    /**
     * Prints the label SectionManageInfo with the same field order that class's generated toString
     * uses, so logged output does not show which of the two types it came from.
     */
    override fun toString(): String =
        "SectionManageInfo(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, " +
                "layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, " +
                "velraTiaContentInfo=$velraTiaContentInfo)"
}
