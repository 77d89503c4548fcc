/*
 * Immutable record of one ticket's details; the generated equals, hashCode and copy cover all
 * thirty-two properties, and list properties compare by contents.
 */
package app.ticket4

import app.model3.Button2
import app.model3.Company2
import app.model3.ExternalSiteInfo
import app.model3.ReplaceInfo2

/**
 * Only cd, type, typeDetail, isOverseasSmsAuth, purchaseButton and the list properties are
 * non-null. The lists are star-projected, so readers must check element types themselves.
 */
data class Ticket(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: ArrayList<*>,
    val purchaseButton: Button2,
    val company: Company2?,
    val useType: List<*>,
    val amount: List<*>,
    val hold: List<*>,
    val purchaseLimit: TicketPurchaseLimit?,
    val stock: TicketStock2?,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val isOverseasSmsAuth: Boolean,
    val overview: List<*>,
    val useLimitMessage: List<*>,
    val notice: List<*>,
    val benefits: List<*>,
    val benefitsDetail: List<*>,
    val benefitsText: List<*>,
    val expireDate: String?,
    val privacyPolicies: List<*>,
    val availableArea: ReplaceInfo2?,
    val serviceDetail: ReplaceInfo2?,
    val spotList: List<*>,
    val couponList: List<*>,
    val purchaseCompletedMessage: String?,
    val optionList: List<*>,
    val catalogList: List<*>,
    val campaigns: List<*>,
    val externalSiteSalesInfo: ExternalSiteInfo?
)
