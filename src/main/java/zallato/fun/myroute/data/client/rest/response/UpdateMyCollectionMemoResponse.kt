/*
 * Response that adds a user id and a collection id to the base fields; only collectionId can be
 * read from outside, and userId appears only in toString.
 */
package zallato.`fun`.myroute.data.client.rest.response

class UpdateMyCollectionMemoResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    private var userId: String? = null
    var collectionId: String? = null
        private set

    override fun toString(): String {
        return UpdateMyCollectionMemoResponse::class.simpleName + "(" + super.toString() + ", userId=" + userId + ", collectionId=" + collectionId + ")"
    }

}
