/*
 * Pairs a category id with its name; both may be null.
 */
package app.outing.model

data class SpotCategoryInfo(
    val categoryId: String?,
    val categoryName: String?,
)
