package app.ticket2

/**
 * The three lists hold untyped, nullable elements that callers must cast.
 */
data class SectionPurchaseInfo(
    val sectionId: String?,
    val sectionName: String?,
    val layoutPattern: String?,
    val velraTiaContentInfo: List<Any?>?,
    val purchased_ticket_info: List<Any?>?,
    val myCollectionInfoList: List<Any?>?,
)
