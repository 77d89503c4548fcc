/*
 * Holds one name and value pair, both non-null strings.
 */
package app.ticket9

data class Item2(
    val name: String,
    val value: String,
)
