/*
 * Carries one coupon entry as plain data with only data-class behaviour. Only cd is required;
 * every other field, and each element of the two text lists, may be null.
 */
package app.ticket9

data class CouponList4(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val type: Int?,
    val usageKind: Int?,
    val status: Int?,
    val usageCount: UsageCount3?,
    val imageUrl: ThumbnailData?,
    val benefitsText: List<BenefitsText2?>?,
    val conditionText: List<ConditionText3?>?,
    val company: Company5?,
    val category: Category3?,
) {
    // Uses the schema's type and field names.
    override fun toString(): String =
        "Coupon_list(cd=$cd, set_no=$setNo, name=$name, type=$type, usage_kind=$usageKind, status=$status, usage_count=$usageCount, image_url=$imageUrl, benefits_text=$benefitsText, condition_text=$conditionText, company=$company, category=$category)"
}
