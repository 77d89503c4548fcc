/*
 * Adds no fields to BaseResponse. toString appends the inherited procCode after the base class's
 * own description.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostContentsResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return PostContentsResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "procCode=" + procCode + ")"
    }
}
