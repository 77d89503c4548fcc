/*
 * Registered count, limit-reached flag and saved flag for memos, all as nullable strings.
 */
package app.mycollection.graphql

data class MemoCountInfo(
  val registeredCount: String?,
  val limitReachedFlg: String?,
  val savedFlg: String?
)
