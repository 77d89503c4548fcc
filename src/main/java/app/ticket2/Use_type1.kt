/*
 * Pairs a nullable Int cd with a nullable name.
 */
package app.ticket2

data class Use_type1(
    val cd: Int?,
    val name: String?
)
