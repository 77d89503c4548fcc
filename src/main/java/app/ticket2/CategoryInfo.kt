/*
 * Holds category codes; the list is non-null, but its entries may be null.
 */
package app.ticket2

data class CategoryInfo(
    val categories: List<Int?>,
)
