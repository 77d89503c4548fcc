/*
 * Describes one coupon entry whose only required field is the integer cd; every other property may
 * be null.
 */
package app.ticket2

data class Coupon_list(
    val cd: Int,
    val set_no: Int?,
    val name: String?,
    val type: Int?,
    val usage_kind: Int?,
    val status: Int?,
    val usage_count: UsageCount3?,
    val image_url: ImageData?,
    val benefits_text: List<Any?>?,
    val condition_text: List<Any?>?,
    val company: CompanyInfo3?,
    val external_site_info: ExternalSiteInfo5?,
)
