/*
 * Holds one name and value pair, both non-null strings.
 */
package app.ticket9

data class Item1(
    val name: String,
    val value: String,
)
