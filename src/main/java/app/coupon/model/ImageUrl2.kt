/*
 * Two nullable URL strings, used as Coupon.imageUrl, and either may be absent.
 */
package app.coupon.model

data class ImageUrl2(
    val normal:String?,
    val thumbnail :String?
)
