/*
 * Holds a non-null list in which each Int entry may be null.
 */
package app.ticket2

data class CategoryCdHolder(
    val cd: List<Int?>,
)
