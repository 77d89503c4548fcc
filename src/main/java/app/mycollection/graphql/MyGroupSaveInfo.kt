/*
 * Save info from GetMyGroupSaveInfo: a saved count, three count blocks and an optional list of
 * per-group counts.
 */
package app.mycollection.graphql

data class MyGroupSaveInfo(
  val savedCount: String?,
  val wantToGoCountInfo: WantToGoCountInfo?,
  val memoCountInfo: MemoCountInfo?,
  val groupCountInfo: GroupCountInfo?,
  val groupCollectionCountInfoList: List<GroupCollectionCountInfoList>?
)
