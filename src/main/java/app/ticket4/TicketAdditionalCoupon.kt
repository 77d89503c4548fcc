/*
 * Extra coupon record: every scalar, cd included, is nullable, while the four lists are non-null
 * but untyped.
 */
package app.ticket4

import app.model3.Company2

data class TicketAdditionalCoupon(
    val cd: Int?,
    val conditionText: List<*>,
    val benefitsText: List<*>,
    val name: String?,
    val imageUrl: String?,
    val company: Company2?,
    val howToUse: List<*>,
    val notes: List<*>
)
