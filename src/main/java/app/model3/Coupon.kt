/*
 * Describes one coupon: its type, status, usage counts, image, text lists, company and external
 * site info.
 */
package app.model3

/**
 * Only cd is required; the text lists are untyped, so element types must be checked.
 */
data class Coupon(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val type: Int?,
    val usageKind: Int?,
    val status: Int?,
    val usageCount: UsageCount?,
    val imageUrl: ImageInfo?,
    val benefitsText: List<*>?,
    val conditionText: List<*>?,
    val company: Company?,
    val externalSiteInfo: ExternalSiteInfo?,
)
