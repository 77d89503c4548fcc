/*
 * One collection entry with an id, a notFoundContentFlg string, an optional ticket and an optional
 * coupon.
 */
package app.velratia

data class MyCollectionInfoList(
    val collectionId: String?,
    val notFoundContentFlg: String?,
    val ticket: Ticket2?,
    val coupon: Coupon?
)
