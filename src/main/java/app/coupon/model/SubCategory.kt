/*
 * Pairs an integer code with a name; either may be null.
 */
package app.coupon.model

data class SubCategory(
    val subCategoryCode: Int?,
    val subCategoryName: String?
)
