/*
 * Holds a list of nullable Int values named cd, compared by data-class equality.
 */
package app.ticket9

data class Category(
    val cd: List<Int?>
)
