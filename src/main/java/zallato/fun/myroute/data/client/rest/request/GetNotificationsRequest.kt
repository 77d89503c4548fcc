/*
 * All three fields are nullable vars that default to null, so a no-argument constructor exists.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetNotificationsRequest(
    private var noticeTypes: String? = null,
    private var noticeId: String? = null,
    private var osType: String? = null
)
