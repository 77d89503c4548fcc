package app.notification.settings

/**
 * Loads the settings the server keeps (or, when it can't be reached, the last ones stored on the
 * device) into the four switches.
 */
suspend fun NotificationSettingsViewModel.updateNotification() {
    updating.value = true
    val settings = brileRexRepository.fetchNotificationSettings()
    myStationDelay.value = settings.myStationDelay
    ticketBuyReserveNotify.value = settings.ticketBuyReserveNotify
    osusumeEventNotification.value = settings.osusumeEventsNotification
    routeGuideNotification.value = settings.routeGuideNotification
    updating.value = false
}
