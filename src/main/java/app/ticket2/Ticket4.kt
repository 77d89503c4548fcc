/*
 * Five properties (cd, type, typeDetail, category, purchaseButton) are non-null; every other
 * property is nullable.
 */
package app.ticket2

/**
 * benefitsText, overview, benefitsDetail and benefits are List<Any?>, so consumers must type-check
 * each element before use.
 */
data class Ticket4(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category3,
    val purchaseButton: PurchaseButton3,
    val company: Company10?,
    val useType: List<UseTypeEntry?>?,
    val amount: List<Amount7?>?,
    val imageUrl: ImageUrl2?,
    val benefitsText: List<Any?>?,
    val overview: List<Any?>?,
    val benefitsDetail: List<Any?>?,
    val expireDate: String?,
    val benefits: List<Any?>?,
    val availableArea: AvailableArea6?,
    val serviceDetail: ServiceDetail5?,
    val externalSiteSalesInfo: Description?,
)
