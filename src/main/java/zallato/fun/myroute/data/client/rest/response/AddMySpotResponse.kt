/*
 * Holds the spot number returned when a spot is added, on top of the base status fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class AddMySpotResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var spotNo: String? = null
        private set

    override fun toString(): String {
        return "${AddMySpotResponse::class.java.simpleName}(${super.toString()}, spotNo=$spotNo)"
    }
}
