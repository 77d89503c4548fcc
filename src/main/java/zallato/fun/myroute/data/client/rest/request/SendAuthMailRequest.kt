/*
 * Body of a request to send an authentication mail to one address.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SendAuthMailRequest(
    val notificationMail: String
)
