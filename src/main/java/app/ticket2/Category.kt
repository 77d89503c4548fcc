/*
 * Holds a non-null list of nullable Int codes under cd.
 */
package app.ticket2

data class Category(
    val cd: List<Int?>
)
