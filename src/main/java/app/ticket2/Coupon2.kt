/*
 * Holds a required cd plus nullable details; benefitsText and conditionText are untyped lists.
 */
package app.ticket2

data class Coupon2 (

	val cd : Int,
	val setNo : Int?,
	val name : String?,
	val company : CompanyInfo5?,
	val imageUrl : ImageUrl6?,
	val benefitsText : List<*>?,
	val conditionText : List<*>?,
	val externalSiteInfo : ExternalSiteInfo3?
) {
	/**
	 * Labels use snake_case and the name Coupon, not Coupon2.
	 */
	override fun toString() : String =
		"Coupon(cd=$cd, set_no=$setNo, name=$name, company=$company, image_url=$imageUrl" +
			", benefits_text=$benefitsText, condition_text=$conditionText, external_site_info=$externalSiteInfo)"
}
