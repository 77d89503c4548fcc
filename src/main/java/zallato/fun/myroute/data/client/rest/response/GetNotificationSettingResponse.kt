/*
 * Holds four notification flags as lateinit strings, each of which must be assigned before it is
 * read; toString shows BaseResponse's text and procCode.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetNotificationSettingResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    lateinit var isEventAndSpot: String

    lateinit var isGuide: String

    lateinit var isTicket: String

    lateinit var isStation: String

    override fun toString(): String {
        return "${GetNotificationSettingResponse::class.simpleName}(${super.toString()}, procCode=$procCode)"
    }

}
