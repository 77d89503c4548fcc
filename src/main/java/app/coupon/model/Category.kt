/*
 * Pairs a required Int cd with an optional name, and the generated equality compares both.
 */
package app.coupon.model

data class Category(
    val cd:Int,
    val name:String?
)
