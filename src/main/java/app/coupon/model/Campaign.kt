/*
 * Nullable campaign fields, and data class equality compares all four values, including
 * campaignCd.
 */
package app.coupon.model

data class Campaign(
    val campaignCd:Int?,
    val languageName:String?,
    val mainTitle:String?,
    val bannerImgUrl:String?
)
