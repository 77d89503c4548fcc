/*
 * Pairs an optional Int cd with an optional String name.
 */
package app.ticket9

data class UseType5(
    val cd: Int?,
    val name: String?
)
