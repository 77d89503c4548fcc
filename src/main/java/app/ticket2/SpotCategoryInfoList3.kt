/*
 * Holds a nullable category id and category name, printed under a SpotCategoryInfoList label.
 */
package app.ticket2

data class SpotCategoryInfoList3(
    val categoryId: String?,
    val categoryName: String?
) {
    override fun toString(): String {
        return "SpotCategoryInfoList(categoryId=$categoryId, categoryName=$categoryName)"
    }
}
