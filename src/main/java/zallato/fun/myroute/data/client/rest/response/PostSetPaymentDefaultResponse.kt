/*
 * Adds no fields to BaseResponse. toString appends the inherited procCode after the base class's
 * description.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostSetPaymentDefaultResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return PostSetPaymentDefaultResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "procCode=" + procCode + ")"
    }
}
