/*
 * One section's nullable id, name, type, layout and display date strings, plus optional EventItem,
 * TicketListAlt and spot category lists.
 */
package app.ticket2

data class SectionManageInfoList2(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<EventItem>?,
    val ticketList: List<TicketListAlt>?,
    val spotCategoryInfoList: List<SpotCategoryInfoList>?,
)
