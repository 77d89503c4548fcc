/*
 * Pairs nullable category id and name, using the generated data-class toString.
 */
package app.ticket2

data class SpotCategoryInfoList (

	val categoryId : String?,
	val categoryName : String?
)
