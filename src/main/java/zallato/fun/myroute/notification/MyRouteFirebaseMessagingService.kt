/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message goes first to
 * handlePushMessage, and only messages it does not handle become local notifications through
 * showNotification. Data messages carry their fields into a NotificationInfo that reaches
 * MainActivity in the tap intent, while notification messages post with no info. New tokens are
 * cached, registered and queued for upload.
 */
package zallato.`fun`.myroute.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.workmanager.FCMTokenUploadWorker
import notification.NotificationInfo
import notifytype.NotifyType
import app.ui7.handlePushMessage
import app.ui7.registerToken
import push.createNotificationChannel
import app.prefs.CacheHolder

class MyRouteFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages handled by the push SDK are only logged here
        val handled = handlePushMessage(this, remoteMessage)
        val data = remoteMessage.data

        if (!handled) {
            Objects.toString(data)
            h_2.i()
            if (data.isNotEmpty()) {
                // データメッセージ
                val priority = if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT
                // Any missing key becomes an empty string, so NotificationInfo is always built
                // from five non-null strings.
                val title = data["title"] ?: ""
                val msg = data["msg"] ?: ""
                val notifyType = data["notifyType"] ?: ""
                val pointNo = data["pointNo"] ?: ""
                val routeNo = data["routeNo"] ?: ""
                val noticeId = data["noticeId"] ?: ""
                val taxiLocationType = data["taxiLocationType"] ?: ""
                showNotification(
                    title, msg, priority,
                    NotificationInfo(
                        notifyType,
                        pointNo,
                        routeNo,
                        noticeId,
                        taxiLocationType,
                    )
                )
            } else {
                // 通知メッセージ
                remoteMessage.notification?.let {
                    h_2.i()
                    // Null values fall back to empty strings. With no NotificationInfo, this
                    // notification always routes to NotifyType.OTHER and always posts at high
                    // priority.
                    showNotification(it.b() ?: "", it.a() ?: "", NotificationCompat.PRIORITY_HIGH, null)
                }
            }
        } else {
            Objects.toString(data)
            h_2.i()
            if (data.isNotEmpty()) {
                // For handled messages, only the krt_attributes entry is passed on, and only when
                // data is present.
                h_2.i(data["krt_attributes"])
            }
        }
    }

    override fun onNewToken(token: String) {
        h_2.i()
        CacheHolder.putFcmToken(token)
        registerToken(token)

        // Enqueue the work request
        OneTimeWorkRequest.Builder(FCMTokenUploadWorker::class.java).build()
            .also {
                WorkManager.getInstance(this)
                    .enqueue(it)
            }
    }

    private fun showNotification(title: String, msg: String, priority: Int, info: NotificationInfo?) {
        val intent = Intent(this, MainActivity::class.java)
        val requestCode: Int
        if (info != null) {
            // The info is nested in a Bundle under notificationInfo, which is itself the
            // notificationInfoBundle extra, so the receiving side must unwrap both levels.
            val bundle = Bundle().also {
                it.putParcelable("notificationInfo", info)
            }
            intent.putExtra("notificationInfoBundle", bundle)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // ------------------------------------------------------------------------------------
        // 通知の振り分け
        // ------------------------------------------------------------------------------------
        val notifyType = if (info != null) {
            NotifyType.from(info.notifyType) ?: NotifyType.OTHER
        } else NotifyType.OTHER
        // The same counter value serves as the PendingIntent request code and the notification id,
        // so a new value keeps earlier notifications and their tap intents apart.
        requestCode = CacheHolder.getAndIncrementNotificationCount()
        // FLAG_CANCEL_CURRENT replaces a matching earlier PendingIntent with one carrying these
        // extras. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlag)
        val channelId = resources.getString(notifyType.channel.channelIdRes)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setContentText(msg)
            .setPriority(priority)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).also { notificationManager ->
            createNotificationChannel(this, notifyType.channel, notificationManager)
            // The channel is created just before notify because on Android 8 and later a
            // notification posted to a missing channel is not shown.
            notificationManager.notify(requestCode, notificationBuilder.build())
        }
    }
}
