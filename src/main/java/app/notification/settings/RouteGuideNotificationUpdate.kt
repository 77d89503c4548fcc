/*
 * Toggles the route-guide setting: the request carries the negated routeGuideNotification value
 * while the other three are sent unchanged. The local flow flips only on success, with updating
 * set during the call.
 */
package app.notification.settings

import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest

suspend fun NotificationSettingsViewModel.updateRouteGuideNotification() {
    updating.value = true
    val success = brileRexRepository.updateNotificationSettings(
        PostNotificationSettingRequest.fromBooleans(
            myStationDelay = myStationDelay.value,
            ticketBuyReserveNotify = ticketBuyReserveNotify.value,
            osusumeEventNotification = osusumeEventNotification.value,
            routeGuideNotification = !routeGuideNotification.value
        )
    )
    // A failed request leaves routeGuideNotification as it was, so the stored state matches the
    // last successful request.
    if (success) {
        routeGuideNotification.value = !routeGuideNotification.value
    }
    updating.value = false
}
