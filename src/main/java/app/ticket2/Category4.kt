/*
 * Wraps one category code as a non-null Int.
 */
package app.ticket2

data class Category4(
    val cd: Int,
)
