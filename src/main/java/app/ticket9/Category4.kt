/*
 * Holds a non-null list of codes, where each element may be null.
 */
package app.ticket9

data class Category4(
        val cd: List<Int?>,
)
