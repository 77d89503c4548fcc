// Stand-in for Firebase Cloud Messaging: no push server; a message intent sent to the service is handed to it, and the token is made on this device.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** Receives the intents that the push service would send: a message or a new token. */
open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.google.firebase.MESSAGING_EVENT" -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            "com.google.firebase.messaging.NEW_TOKEN" -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

/** A push message: its data payload, priority and optional notification (gcm.n.title, gcm.n.body). */
class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val priority: Int
        get() = when (bundle.getString("google.priority")) {
            "high" -> PRIORITY_HIGH
            "normal" -> 2
            else -> 0
        }

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body")) {
            Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"))
        } else null

    companion object {
        const val PRIORITY_HIGH = 1
    }

    /** b() is the title, a() the body. */
    class Notification(private val title: String?, private val body: String?) {
        fun a(): String? = body
        fun b(): String? = title
    }
}

/** The token is made once per process on this device. */
class FirebaseMessaging private constructor() {
    private val localToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
