/*
 * Describes one collection entry with a type, an id, an update timestamp, and nullable ticket and
 * coupon data.
 */
package app.ticket2

data class MyCollectionInfoList2(
    val collectionType: String?,
    val collectionId: String?,
    val favoriteUpdateDatetime: String?,
    val notFoundContentFlg: String?,
    val ticket: Ticket3?,
    val coupon: Coupon2?
)
