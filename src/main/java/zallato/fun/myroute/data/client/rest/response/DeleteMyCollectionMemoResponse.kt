/*
 * Holds the user id and the list of deleted collection ids, both private and seen only through
 * toString.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteMyCollectionMemoResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private val userId: String? = null
    /**
     * lateinit, so toString throws if the list has not been set.
     */
    private lateinit var collectionIdList: List<String>

    override fun toString(): String {
        return "${DeleteMyCollectionMemoResponse::class.java.simpleName}(${super.toString()},userId=$userId, collectionIdList=$collectionIdList)"
    }
}
