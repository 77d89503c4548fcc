/*
 * Holds one page of saved groups: a required procCode, plus nullable counts, save info and a group
 * list.
 */
package app.ticket2

data class BffMyGroupList(
 val procCode: String,
 val msg: String?,
 val myGroupSaveInfo: GroupCountInfoHolder?,
 val totalCount: String?,
 val nextPageNo: String?,
 val myGroupInfoList: List<MyGroupInfoList>?
)
