/*
 * Holds the transportation, spot category, section manage and collection group lists, plus a
 * ticket notice that may be null.
 */
package app.spot

import app.collection.MyCollectionGroup
import app.velratia.SectionManageInfo
import ticket.TicketNotice

data class MapSearchTop(
    val transportationCategoryList: List<TransportationCategory>,
    val spotCategoryInfoList: List<SpotCategoryInfo>,
    val sectionManageInfoList: List<SectionManageInfo>,
    val myCollectionGroupList: List<MyCollectionGroup>,
    val ticketNotice: TicketNotice?,
)
