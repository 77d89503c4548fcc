/*
 * Builds a notification channel from a NotificationChannelInfo's string resources, importance and
 * badge flag, then registers it with the given NotificationManager; any exception along the way is
 * caught, so callers never see it.
 */
package push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.perf.metrics.h_2
import qz.NotificationChannelInfo

fun createNotificationChannel(
    context: Context,
    channelInfo: NotificationChannelInfo,
    notificationManager: NotificationManager
) {
    try {
        val channelIdStr = context.getString(channelInfo.channelIdRes)
        val channelNameStr = context.getString(channelInfo.channelNameRes)
        // A null descriptionRes leaves the channel without a description.
        val channelDescriptionStr = channelInfo.descriptionRes?.let { context.getString(it) }
        val channel = NotificationChannel(channelIdStr, channelNameStr, channelInfo.importance).apply {
            // On a secure lock screen, private visibility shows that a notification arrived but
            // hides its contents.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            setShowBadge(channelInfo.showBadge)
        }

        channelDescriptionStr?.let {
            channel.description = it
        }

        // Registering an id that already exists updates that channel rather than adding a second
        // one.
        notificationManager.createNotificationChannel(channel)

    } catch (exception: Exception) {
        channelInfo.toString()
        h_2.m()
    }
}
