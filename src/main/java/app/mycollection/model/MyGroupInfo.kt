/*
 * Describes a group by id and name with its untyped collection list.
 */
package app.mycollection.model

data class MyGroupInfo (
    val groupId: String?,
    val groupName: String?,
    val myCollectionInfoList: List<Any?>,
)
