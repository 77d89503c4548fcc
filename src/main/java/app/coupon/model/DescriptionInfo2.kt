/*
 * Three nullable strings, and fee is text, so any arithmetic needs parsing first.
 */
package app.coupon.model

data class DescriptionInfo2(
    val fee:String?,
    val description:String?,
    val unit:String?
)
