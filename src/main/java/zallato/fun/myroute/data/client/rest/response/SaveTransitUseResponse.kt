/*
 * Models a transit-use save reply with no fields beyond BaseResponse, printed under its own class
 * name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveTransitUseResponse protected constructor(): BaseResponse(null, null, null, null, null) {


    override fun toString(): String {
        return SaveTransitUseResponse::class.simpleName +
                "(" + super.toString() +
                ")"
    }
}
