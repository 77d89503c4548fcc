/*
 * Notification post body that carries an optional list of integer notice IDs.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostNotificationsRequest(
    val noticeIdList: List<Int>?
)
