/*
 * Immutable ticket record whose cd, type, typeDetail, category and purchaseButton are required and
 * non-null; every other field may be null.
 */
package app.model3

/**
 * The lists are star-projected, so readers get Any? elements and must cast them before use.
 */
data class Ticket2(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category,
    val purchaseButton: Button2,
    val company: Company2?,
    val useType: List<*>?,
    val amount:List<*>?,
    val imageUrl: ImageInfo?,
    val benefitsText: List<*>?,
    val overview: List<*>?,
    val benefitsDetail: List<*>?,
    val expireDate: String?,
    val benefits: List<*>?,
    val availableArea: ReplaceInfo2?,
    val serviceDetail: ReplaceInfo2?,
    val externalSiteSalesInfo: HeaderModel?
) {
    /**
     * Overrides the generated toString to print the name Ticket instead of Ticket2, keeping all
     * eighteen fields in declaration order.
     */
    override fun toString(): String =
        "Ticket(cd=$cd, name=$name, type=$type, typeDetail=$typeDetail, category=$category, " +
            "purchaseButton=$purchaseButton, company=$company, useType=$useType, amount=$amount, " +
            "imageUrl=$imageUrl, benefitsText=$benefitsText, overview=$overview, " +
            "benefitsDetail=$benefitsDetail, expireDate=$expireDate, benefits=$benefits, " +
            "availableArea=$availableArea, serviceDetail=$serviceDetail, " +
            "externalSiteSalesInfo=$externalSiteSalesInfo)"
}
