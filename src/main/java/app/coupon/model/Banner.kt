/*
 * Plain nullable record, and sortNo is a String, so sorting by it compares text, putting "10"
 * before "9" unless converted.
 */
package app.coupon.model

data class Banner(
    val sortNo:String?,
    val thumbnailImgUrl:String?,
    val thumbnailText:String?,
    val externalSiteUrl:String?,
    val transitionPattern:String?,
    val transitionAreaAliasCode:String?,
)
