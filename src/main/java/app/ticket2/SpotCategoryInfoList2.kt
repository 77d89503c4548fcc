/*
 * Holds a spot category's nullable id and name, printed under the SpotCategoryInfoList label.
 */
package app.ticket2

data class SpotCategoryInfoList2(
    val categoryId: String?,
    val categoryName: String?
) {
    override fun toString(): String {
        return "SpotCategoryInfoList(categoryId=" + categoryId + ", categoryName=" +
                categoryName + ")"
    }
}
