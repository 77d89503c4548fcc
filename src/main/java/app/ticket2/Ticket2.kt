/*
 * Two data classes describe a ticket: Ticket uses snake_case property names and Ticket2 uses
 * camelCase ones, with mostly different element types. Both require cd, type, the detail type,
 * category and the purchase button; everything else is nullable.
 */
package app.ticket2

/**
 * Only use_type and benefits allow null list elements; benefits_detail holds ConditionText items.
 */
data class Ticket(
    val cd: Int,
    val name: String?,
    val type: Int,
    val type_detail: Int,
    val category: Category2,
    val purchase_button: PurchaseButton6,
    val company: Company5?,
    val use_type: List<UseType4?>?,
    val amount: List<Amount>?,
    val image_url: Thumbnail?,
    val benefits_text: List<BenefitsText2>?,
    val overview: List<Description5>?,
    val benefits_detail: List<ConditionText>?,
    val expire_date: String?,
    val benefits: List<Benefit2?>?,
    val available_area: AvailableArea?,
    val service_detail: ServiceDetail7?,
    val external_site_sales_info: Description5?
)

/**
 * Every list here allows null elements, and the external site sales info reuses Description5.
 */
data class Ticket2(
    val cd: Int,
    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val category: Category2,
    val purchaseButton: PurchaseButton6,
    val company: Company5?,
    val useType: List<UseTypeCode?>?,
    val amount: List<Amount?>?,
    val imageUrl: Thumbnail?,
    val benefitsText: List<BenefitsText2?>?,
    val overview: List<Overview6?>?,
    val benefitsDetail: List<BenefitsDetail2?>?,
    val expireDate: String?,
    val benefits: List<Benefit?>?,
    val availableArea: AvailableArea?,
    val serviceDetail: ServiceDetail7?,
    val externalSiteSalesInfo: Description5?,
)
