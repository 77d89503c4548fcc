/*
 * Holds three lateinit strings; reading any of them before it is assigned, including through
 * toString, throws UninitializedPropertyAccessException.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetGmoInfoResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    lateinit var shopId: String

    lateinit var keyHash: String

    lateinit var key: String

    // key は出力しない
    override fun toString(): String {
        return "${GetGmoInfoResponse::class.simpleName}(${super.toString()}, shopId=$shopId, keyHash=$keyHash)"
    }
}
