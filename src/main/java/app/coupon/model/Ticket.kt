/*
 * Immutable ticket record that combines types from this package with Button2, Company2,
 * HeaderModel and ReplaceInfo2 from app.model3.
 */
package app.coupon.model

import app.model3.Button2
import app.model3.Company2
import app.model3.HeaderModel
import app.model3.ReplaceInfo2

/**
 * cd, type, typeDetail, category and purchaseButton are non-null and must be supplied at
 * construction; every other property may be null.
 */
data class Ticket(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: TicketCategory,
    val purchaseButton: Button2,
    val company: Company2?,
    val useType: List<Any?>?,
    val amount: List<Any?>?,
    val imageUrl: ImageUrl2?,
    val benefitsText: List<Any?>?,
    val overview: List<Any?>?,
    val benefitsDetail: List<Any?>?,
    val expireDate: String?,
    val benefits: List<Any?>?,
    val availableArea: ReplaceInfo2?,
    val serviceDetail: ReplaceInfo2?,
    val externalSiteSalesInfo: HeaderModel?
)
