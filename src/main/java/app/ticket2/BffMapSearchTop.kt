/*
 * Holds a response with a required procCode, an optional msg, nullable lists of transportation and
 * spot categories, collection groups and sections, and a ticket notice.
 */
package app.ticket2

data class BffMapSearchTop(
    val procCode: String,
    val msg: String?,
    val transportationCategoryList: List<TransportationCategoryList>?,
    val spotCategoryInfoList: List<SpotCategoryInfoList3>?,
    val myCollectionGroupList: List<CollectionGroup>?,
    val sectionManageInfoList: List<SectionManageInfoList6>?,
    val ticketNotice: TicketNotice2?
)
