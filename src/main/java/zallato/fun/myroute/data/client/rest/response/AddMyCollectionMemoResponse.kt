/*
 * Carries the result of adding a collection memo, holding the returned collection id alongside the
 * base status fields, all readable but settable only inside the class.
 */
package zallato.`fun`.myroute.data.client.rest.response

class AddMyCollectionMemoResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var collectionId: String? = null
        private set
    /**
     * Kept private with no getter, so it shows up only in the toString output.
     */
    private val userId: String? = null

    override fun toString(): String {
        return "${AddMyCollectionMemoResponse::class.java.simpleName}(${super.toString()}, userId=$userId, collectionId=$collectionId)"
    }
}
