/*
 * Groups an id and a name with a nullable list of MyCollectionInfoList4 entries.
 */
package app.ticket2

data class MyGroupInfoList(
  val groupId: String?,
  val groupName: String?,
  val myCollectionInfoList: List<MyCollectionInfoList4>?
)
