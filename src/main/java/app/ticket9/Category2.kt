/*
 * Wraps a list of nullable codes; its text form is labelled Category.
 */
package app.ticket9

data class Category2(
	val cd: List<Int?>
) {
	override fun toString(): String = "Category(cd=$cd)"
}
