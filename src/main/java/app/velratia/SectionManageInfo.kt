package app.velratia

import app.model3.VelraTiaContentInfo

/**
 * Same fields as VelraTiaSectionManageInfo, but the two types are not interchangeable.
 */
data class SectionManageInfo(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo>?
)
