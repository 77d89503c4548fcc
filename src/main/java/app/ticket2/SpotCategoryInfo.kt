/*
 * Pairs nullable category id and name; toString prints label SpotCategoryInfoList.
 */
package app.ticket2

data class SpotCategoryInfo (

	val categoryId : String?,
	val categoryName : String?
) {
	override fun toString() : String = "SpotCategoryInfoList(categoryId=$categoryId, categoryName=$categoryName)"
}
