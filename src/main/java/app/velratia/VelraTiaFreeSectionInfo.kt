package app.velratia

data class VelraTiaFreeSectionInfo(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<*>?,
) {
    /**
     * Labelled SectionManageInfo, the same label as the calendar section info.
     */
    override fun toString(): String =
        "SectionManageInfo(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, velraTiaContentInfo=$velraTiaContentInfo)"
}
