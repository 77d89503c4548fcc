/*
 * Toggles the recommended-event setting: the request carries the negated osusumeEventNotification
 * value plus the other three current values. The flow flips only when the repository reports
 * success, with updating set for the duration.
 */
package app.notification.settings

import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest

suspend fun NotificationSettingsViewModel.updateOsusumeEvent() {
    updating.value = true
    val success = brileRexRepository.updateNotificationSettings(
        PostNotificationSettingRequest.fromBooleans(
            myStationDelay = myStationDelay.value,
            ticketBuyReserveNotify = ticketBuyReserveNotify.value,
            osusumeEventNotification = !osusumeEventNotification.value,
            routeGuideNotification = routeGuideNotification.value
        )
    )
    // Negating again, not storing the sent value, gives the same result because nothing else
    // changes the flow in between.
    if (success) {
        osusumeEventNotification.value = !osusumeEventNotification.value
    }
    updating.value = false
}
