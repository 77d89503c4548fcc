/*
 * Holds one coupon set: its codes, name, availability, display texts, company, facilities and app
 * details. Its nullable lists may also hold null entries.
 */
package app.ticket9

data class CouponSets(
    val _cd: Int,
    val coupon_set_no_list: List<Int>,
    val name: String,
    val usage_kind: Int,
    val is_available: Boolean,
    val image_url: CouponSetImageUrl?,
    val benefits_text: String?,
    val how_to_use: List<BenefitsText?>?,
    val notes: List<AccentArea?>?,
    val company: CouponSetCompany,
    val facilities: List<Facility4?>,
    val app_details: AppDetails,
) {
    /**
     * The printed label drops the leading underscore, so _cd appears as cd.
     */
    override fun toString(): String =
        "Coupon_sets(cd=$_cd, coupon_set_no_list=$coupon_set_no_list, name=$name, usage_kind=$usage_kind, is_available=$is_available, image_url=$image_url, benefits_text=$benefits_text, how_to_use=$how_to_use, notes=$notes, company=$company, facilities=$facilities, app_details=$app_details)"
}
