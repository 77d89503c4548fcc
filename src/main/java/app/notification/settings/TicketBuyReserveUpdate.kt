/*
 * Toggles the ticket buy/reserve setting by sending its negated value with the other three current
 * values. ticketBuyReserveNotify flips only after a successful repository call, and updating stays
 * true until the call returns.
 */
package app.notification.settings

import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest

suspend fun NotificationSettingsViewModel.updateTicketBuyReserve() {
    updating.value = true
    val success = brileRexRepository.updateNotificationSettings(
        PostNotificationSettingRequest.fromBooleans(
            myStationDelay = myStationDelay.value,
            ticketBuyReserveNotify = !ticketBuyReserveNotify.value,
            osusumeEventNotification = osusumeEventNotification.value,
            routeGuideNotification = routeGuideNotification.value
        )
    )
    // Negating after the request gives the same value that was sent, e.g. true was sent as false,
    // then the flow becomes false.
    if (success) {
        ticketBuyReserveNotify.value = !ticketBuyReserveNotify.value
    }
    updating.value = false
}
