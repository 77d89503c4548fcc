/*
 * Pairs a nullable Int code cd with a nullable name string.
 */
package app.ticket2

data class UseTypeCode(
    val cd: Int?,
    val name: String?,
)
