/*
 * Wraps one non-null list whose untyped elements may be null.
 */
package app.coupon.model

data class TicketCategory(
    val cd: List<Any?>
)
