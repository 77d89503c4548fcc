package app.ticket2

/**
 * cd is a mutable ArrayList. Changing it after this object is used as a map key or set member
 * changes its hashCode.
 */
data class CategoryList(
	val cd: ArrayList<Any?>
) {
	/**
	 * Log output labels this object "Category", the same label CategoryGroup prints.
	 */
	override fun toString(): String = "Category(cd=$cd)"
}
