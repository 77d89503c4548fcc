/*
 * Section data with nullable id, name and layout, plus optional lists of content, purchased
 * tickets and collections.
 */
package app.ticket2

data class SectionPurchaseInfo(
    val sectionId: String?,
    val sectionName: String?,
    val layoutPattern: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo3>?,
    val purchasedTicketInfo: List<PurchasedTicketInfo>?,
    val myCollectionInfoList: List<MyCollectionInfoList2>?,
)
