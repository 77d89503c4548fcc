/*
 * Wraps one nullable name; data-class equality compares that field alone.
 */
package app.ticket9

data class CouponSetCompany(
    val name: String?,
)
