/*
 * Holds a list of nullable integer codes, printed under the label Category.
 */
package app.ticket2

data class CategoryGroup(
	val cd: List<Int?>
) {
	override fun toString(): String = "Category(cd=$cd)"
}
