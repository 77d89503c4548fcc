/*
 * Carries a registered count and a limit-reached flag, both kept as nullable strings.
 */
package app.ticket2

data class GroupCountInfo(
    val registeredCount: String?,
    val limitReachedFlg: String?,
)
