/*
 * Wraps an optional GroupCountInfo, which is null when it is absent.
 */
package app.ticket2

data class GroupCountInfoHolder(
    val groupCountInfo: GroupCountInfo?,
)
