/*
 * Adds no fields to BaseResponse and only overrides toString, appending the inherited procCode
 * after the base text.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostNotificationSettingResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return PostNotificationSettingResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "procCode=" + procCode + ")"
    }
}
