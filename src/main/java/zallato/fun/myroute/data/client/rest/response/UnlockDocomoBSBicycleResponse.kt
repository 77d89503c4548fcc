/*
 * Response that adds a status string to the base fields; status is lateinit, so reading it before
 * it is set throws.
 */
package zallato.`fun`.myroute.data.client.rest.response

class UnlockDocomoBSBicycleResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    lateinit var status: String
        private set

    override fun toString(): String {
        return UnlockDocomoBSBicycleResponse::class.simpleName + "(" + super.toString() + ")"
    }

}
