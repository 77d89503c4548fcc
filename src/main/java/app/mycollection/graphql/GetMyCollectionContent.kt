/*
 * Carries a procCode, an optional msg and an optional list of MyCollectionContentList entries.
 * equals compares all three, and hashCode combines them in the same order.
 */
package app.mycollection.graphql

class GetMyCollectionContent(
    val procCode: String,
    val msg: String?,
    val myCollectionContentList: List<MyCollectionContentList>?
) {
    override fun equals(other: Any?): Boolean = this === other || (other is GetMyCollectionContent &&
        procCode == other.procCode &&
        msg == other.msg &&
        myCollectionContentList == other.myCollectionContentList)

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        // Each field is folded in with the factor 31, and a null msg or null list adds 0.
        result = 31 * result + (myCollectionContentList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "GetMyCollectionContent(procCode=$procCode, msg=$msg, myCollectionContentList=$myCollectionContentList)"
}
