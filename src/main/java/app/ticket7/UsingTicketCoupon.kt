/*
 * Holds eight values, of which only couponSetNoList and imageURL accept null.
 */
package app.ticket7

data class UsingTicketCoupon(
    val code: Int,
    val setNo: Int,
    val couponSetNoList: List<Any>?,
    val usageKind: Int,
    val status: Int,
    val name: String,
    val imageURL: String?,
    val useButton: CollectRouteMapStateBlock,
)
