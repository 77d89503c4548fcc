/*
 * Carries a required list of nullable Int codes, compared by content.
 */
package app.ticket2

data class CategoryCdList(
    val cd: List<Int?>,
)
