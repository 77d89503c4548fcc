/*
 * Pairs a nullable integer cd with a nullable name string.
 */
package app.ticket2

data class Use_type2(
    val cd: Int?,
    val name: String?
)
