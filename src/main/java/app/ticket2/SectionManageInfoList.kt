/*
 * Three nullable fields; ticket_list holds TicketList items, unlike EventSection's TicketList2.
 */
package app.ticket2

data class SectionManageInfoList(
    val sectionName: String?,
    val layoutPattern: String?,
    val ticket_list: List<TicketList>?
)
