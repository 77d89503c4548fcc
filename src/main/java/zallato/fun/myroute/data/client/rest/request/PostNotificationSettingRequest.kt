/*
 * Notification-settings body whose four switches are sent as "1" or "0" strings; fromBooleans
 * builds it from nullable booleans.
 */
package zallato.`fun`.myroute.data.client.rest.request

/**
 * 通知設定変更リクエスト
 */
data class PostNotificationSettingRequest(
        val isStation: String,
        val isTicket: String,
        val isEventAndSpot: String,
        val isGuide: String
) {
    companion object {
        /**
         * Only true gives "1"; false and null both give "0".
         */
        private fun toFlag(flag: Boolean?) = if (flag == true) "1" else "0"

        /**
         * Maps the arguments in order to isStation, isTicket, isEventAndSpot and isGuide, so
         * (true, null, false, true) gives "1", "0", "0", "1".
         */
        fun fromBooleans(
                myStationDelay: Boolean?,
                ticketBuyReserveNotify: Boolean?,
                osusumeEventNotification: Boolean?,
                routeGuideNotification: Boolean?
                         ): PostNotificationSettingRequest{
            return PostNotificationSettingRequest(
                    isStation = toFlag(myStationDelay),
                    isTicket = toFlag(ticketBuyReserveNotify),
                    isEventAndSpot = toFlag(osusumeEventNotification),
                    isGuide = toFlag(routeGuideNotification),
                                                 )
        }
    }
}
