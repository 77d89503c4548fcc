/*
 * Registered count, limit-reached flag and saved flag for want-to-go entries, all as nullable
 * strings.
 */
package app.mycollection.graphql

data class WantToGoCountInfo(
  val registeredCount: String?,
  val limitReachedFlg: String?,
  val savedFlg: String?
)
