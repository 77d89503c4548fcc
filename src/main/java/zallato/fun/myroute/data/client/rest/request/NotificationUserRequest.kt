/*
 * Device registration body for notifications; osType is "ANDROID" when it is not given.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class NotificationUserRequest(
    val deviceToken: String?,
    val deviceId: String?,
    val osType: String? = "ANDROID"
)
