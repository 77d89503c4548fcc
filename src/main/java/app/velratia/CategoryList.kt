/*
 * Holds a category's code and name; either may be null.
 */
package app.velratia

data class CategoryList(
    val categoryCd: String?,
    val categoryName: String?
)
