/*
 * Holds one section's display fields and three lists. Its toString prints it under the name
 * SectionManageInfoList, but equals and hashCode are still generated from all nine properties.
 */
package app.ticket2

/**
 * Every property is nullable, so an absent value is null, not an empty string or list.
 */
data class EventSection(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo6>?,
    val ticket_list: List<TicketList2>?,
    val spotCategoryInfoList: List<SpotCategoryInfo>?
) {
    // Printed under the GraphQL type name
    override fun toString(): String =
        "SectionManageInfoList(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, " +
            "layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, " +
            "velraTiaContentInfo=$velraTiaContentInfo, ticket_list=$ticket_list, " +
            "spotCategoryInfoList=$spotCategoryInfoList)"
}
