/*
 * Holds an optional collection group id and name; toString labels them MyCollectionGroupList.
 */
package app.ticket2

data class CollectionGroup(
    val groupId: String?,
    val groupName: String?
) {
    override fun toString(): String = "MyCollectionGroupList(groupId=$groupId, groupName=$groupName)"
}
