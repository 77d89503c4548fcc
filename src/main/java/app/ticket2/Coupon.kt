package app.ticket2

/**
 * Only cd is non-null; benefits_text holds nullable Ticket items.
 */
data class Coupon(
    val cd: Int,
    val set_no: Int?,
    val name: String?,
    val type: Int?,
    val usage_kind: Int?,
    val status: Int?,
    val usage_count: UsageCount4?,
    val image_url: CouponImage?,
    val benefits_text: List<Ticket?>?,
    val condition_text: List<Description5?>?,
    val company: CompanyWrapper?,
    val external_site_info: ExternalSiteInfo?
)
