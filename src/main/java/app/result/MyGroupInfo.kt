/*
 * Pairs a group's id and name with its list of collection items.
 */
package app.result

data class MyGroupInfo(
    val groupId: String?, //グループID
    val groupName: String?, //グループ名
    val myCollectionInfoList: List<MyCollectionItem> //マイコレクションリスト
)
