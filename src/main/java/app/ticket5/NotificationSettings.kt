package app.ticket5

/**
 * The user's push notification settings, as the server keeps them or as last stored on the device.
 */
data class NotificationSettings(
    val myStationDelay: Boolean,
    val ticketBuyReserveNotify: Boolean,
    val osusumeEventsNotification: Boolean,
    val routeGuideNotification: Boolean,
)
