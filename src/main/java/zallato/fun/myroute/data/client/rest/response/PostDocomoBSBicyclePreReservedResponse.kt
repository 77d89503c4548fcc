/*
 * Pre-reservation response that adds an order number, reservation and bike ids and a redirect URL
 * to BaseResponse. All four can be read from outside but assigned only inside the class.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostDocomoBSBicyclePreReservedResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    /**
     * Because this property is lateinit, reading it before a value is set throws
     * UninitializedPropertyAccessException, unlike the nullable ids.
     */
    lateinit var orderNo: String
        private set

    var reserveId: String? = null
        private set

    var bikeId: String? = null
        private set

    lateinit var redirectUrl: String
        private set

    override fun toString(): String {
        return PostDocomoBSBicyclePreReservedResponse::class.simpleName + "(" + super.toString() + ")"
    }
}
