/*
 * Wraps one nullable string, normal, compared alone by data-class equality.
 */
package app.ticket9

data class CouponSetImageUrl(
    val normal: String?,
)
