package qz

import android.app.NotificationManager
import jp.co.toyota.myroute.R

/**
 * A notification channel: its id and name as string resources, an optional description, its
 * importance and whether its notifications badge the launcher icon.
 */
enum class NotificationChannelInfo(
    val channelIdRes: Int,
    val channelNameRes: Int,
    val descriptionRes: Int?,
    val importance: Int,
    val showBadge: Boolean,
) {
    OTHER(
        R.string.notification_channel_other_id,
        R.string.notification_channel_other_name,
        null,
        NotificationManager.IMPORTANCE_HIGH,
        true,
    ),
}
