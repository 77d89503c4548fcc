/*
 * Pairs a nullable Int cd with a nullable String name, like UseType5.
 */
package app.ticket9

data class UseTypeDetail(
    val cd: Int?,
    val name: String?
)
