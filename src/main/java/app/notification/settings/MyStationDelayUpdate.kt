/*
 * Toggles the my-station-delay setting by sending its negated value, together with the other three
 * current values, to the repository. The local flow flips only if the request succeeds, and
 * updating is true meanwhile.
 */
package app.notification.settings

import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest

suspend fun NotificationSettingsViewModel.updateMyStationDelay() {
    updating.value = true
    val success = brileRexRepository.updateNotificationSettings(
        PostNotificationSettingRequest.fromBooleans(
            myStationDelay = !myStationDelay.value,
            ticketBuyReserveNotify = ticketBuyReserveNotify.value,
            osusumeEventNotification = osusumeEventNotification.value,
            routeGuideNotification = routeGuideNotification.value
        )
    )
    // On failure the flow keeps its old value, so the setting stays as it was before the call.
    if (success) {
        myStationDelay.value = !myStationDelay.value
    }
    updating.value = false
}
