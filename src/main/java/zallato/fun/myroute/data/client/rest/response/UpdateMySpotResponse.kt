/*
 * Response with no fields beyond the base ones; toString puts the class name in front of the base
 * string.
 */
package zallato.`fun`.myroute.data.client.rest.response

class UpdateMySpotResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    override fun toString(): String {
        return UpdateMySpotResponse::class.simpleName + "(" + super.toString() + ")"
    }

}
