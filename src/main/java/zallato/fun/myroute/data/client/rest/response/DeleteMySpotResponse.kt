/*
 * Reports deleting a spot using only the base status fields, printed under the class name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteMySpotResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return "${DeleteMySpotResponse::class.java.simpleName}(${super.toString()})"
    }
}
