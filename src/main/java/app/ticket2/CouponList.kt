/*
 * Immutable coupon record; data-class equality, hashCode and copy cover all thirteen properties,
 * and nested details are other types from this package.
 */
package app.ticket2

/**
 * Only cd is required; every other field is nullable.
 */
data class CouponList(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val type: Int?,
    val usageKind: Int?,
    val status: Int?,
    val usageCount: UsageCount5?,
    val imageUrl: AudioDto?,
    val benefitsText: List<BenefitsText23?>?,
    val conditionText: List<ConditionText2?>?,
    val company: CompanyInfo?,
    val externalSiteInfo: ExternalSiteInfo2?,
    val category: Category4?
) {
    /**
     * Labels use snake_case keys under a Coupon_list prefix, not the property names. Null fields
     * print as null, and list elements may themselves be null.
     */
    override fun toString(): String =
        "Coupon_list(cd=$cd, set_no=$setNo, name=$name, type=$type, usage_kind=$usageKind, " +
            "status=$status, usage_count=$usageCount, image_url=$imageUrl, benefits_text=$benefitsText, " +
            "condition_text=$conditionText, company=$company, external_site_info=$externalSiteInfo, " +
            "category=$category)"
}
