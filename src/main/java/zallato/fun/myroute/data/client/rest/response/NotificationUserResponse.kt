/*
 * Adds no fields to BaseResponse. Its toString appends the inherited procCode after the base
 * class's text.
 */
package zallato.`fun`.myroute.data.client.rest.response

class NotificationUserResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return NotificationUserResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "procCode=" + procCode + ")"
    }
}
