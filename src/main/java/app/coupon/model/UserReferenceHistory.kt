/*
 * Reference history entry in which cd, type and category are required and every other field is
 * nullable.
 */
package app.coupon.model

import app.model3.Company2

data class UserReferenceHistory(
    val cd: Int,
    val name: String?,
    val type: Int,
    val category: TicketCategory2,
    val company: Company2?,
    val useType: List<Any?>?,
    val amount: List<Any?>?,
    val imageUrl: ImageUrl2?,
    val benefitsText: List<Any?>?
)
