/*
 * Carries one coupon's data: a required integer cd plus a nullable set number, name, type codes,
 * status, usage count, image, benefit and condition texts, company and external site info.
 */
package app.ticket2

/**
 * クーポン情報
 */
data class Coupon3(
    val cd: Int,
    val set_no: Int?,
    val name: String?,
    val type: Int?,
    val usage_kind: Int?,
    val status: Int?,
    val usage_count: UsageCount2?,
    val image_url: Thumbnail?,
    val benefits_text: List<*>?,
    val condition_text: List<*>?,
    val company: Company4?,
    val external_site_info: ExternalSiteInfo4?
) {
    /**
     * Prints under the label Coupon; the untyped text lists show whatever their elements' toString
     * returns.
     */
    override fun toString(): String =
        "Coupon(cd=$cd, set_no=$set_no, name=$name, type=$type, usage_kind=$usage_kind, status=$status, " +
            "usage_count=$usage_count, image_url=$image_url, benefits_text=$benefits_text, " +
            "condition_text=$condition_text, company=$company, external_site_info=$external_site_info)"
}
