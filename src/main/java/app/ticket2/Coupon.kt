package app.ticket2

/**
 * Only cd is non-null; benefitsText holds nullable Ticket items.
 */
data class Coupon(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val type: Int?,
    val usageKind: Int?,
    val status: Int?,
    val usageCount: UsageCount4?,
    val imageUrl: ThumbnailInfo?,
    val benefitsText: List<Any?>?,
    val conditionText: List<Any?>?,
    val company: CompanyWrapper?,
    val externalSiteInfo: ExternalSiteInfo3?
)
