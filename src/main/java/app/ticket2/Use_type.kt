/*
 * Pairs a nullable Int code with a nullable name, so either may be missing.
 */
package app.ticket2

data class Use_type(
    val cd: Int?,
    val name: String?
)
