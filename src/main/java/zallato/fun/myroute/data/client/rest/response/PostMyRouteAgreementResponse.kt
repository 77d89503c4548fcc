/*
 * Adds no fields to BaseResponse. toString appends the inherited procCode and procMsg after the
 * base class's description.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostMyRouteAgreementResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return PostMyRouteAgreementResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "procCode=" + procCode + ", " +
            "procMsg=" + procMsg + ")"
    }
}
