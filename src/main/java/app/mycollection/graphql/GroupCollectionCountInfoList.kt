/*
 * Counts and flags for one named group, all held as nullable strings.
 */
package app.mycollection.graphql

data class GroupCollectionCountInfoList(
  val groupId: String?,
  val groupName: String?,
  val registeredCount: String?,
  val limitReachedFlg: String?,
  val savedFlg: String?
)
