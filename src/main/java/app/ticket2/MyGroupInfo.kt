/*
 * Names one group and lists its collection entries; every field may be null.
 */
package app.ticket2

data class MyGroupInfo(
        val groupId: String?,
        val groupName: String?,
        val myCollectionInfoList: List<MyCollectionInfoList>?
)
