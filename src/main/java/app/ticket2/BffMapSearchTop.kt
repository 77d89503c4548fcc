package app.ticket2

/**
 * Properties are nullable except procCode, and the lists are List<*>, so element types go
 * unchecked.
 */
data class BffMapSearchTop(
    val procCode: String,
    val msg: String?,
    val transportationCategoryList: List<*>?,
    val spotCategoryInfoList: List<*>?,
    val myCollectionGroupList: List<*>?,
    val sectionManageInfoList: List<*>?,
    val ticketNotice: TicketNotice2?
)
