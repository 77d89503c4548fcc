/*
 * Routes incoming Firebase push messages by whether the Karte check recognises them. Recognised
 * messages are shown as notifications, and a false return leaves other messages to the caller.
 * Also passes new tokens to the Notifications registrar and reads Content-Type from header lists.
 */
package app.ui7

import android.content.Context
import com.google.android.gms.cloudmessaging.r_2
import com.google.firebase.messaging.RemoteMessage
import http.HttpHeader
import karte.KarteRemoteMessage
import zallato.`fun`.myroute.notification.MyRouteFirebaseMessagingService
import logging.Logger2
import notifications.Notifications

fun handlePushMessage(
    context: MyRouteFirebaseMessagingService,
    message: RemoteMessage,
): Boolean {
    val data = message.data
    // ここでKarteからのプッシュメッセージとそれ以外の判断をしている
    val isKartePush = KarteRemoteMessage(data).isKartePush
    if (!isKartePush) return false

    // A failure while showing is logged but still reported as handled (true), so the caller does
    // not process a Karte message again.
    return try {
        showNotification(
            context = context,
            karteExtras = data,
        )
    } catch (e: Exception) {
        Logger2.error(
            "Karte.MessageHandler",
            "Failed to show notification. $e",
            e,
        )
        true
    }
}

private fun showNotification(
    context: Context,
    karteExtras: Map<String, String>,
): Boolean {
    Logger2.log(
        "Karte.MessageHandler",
        "handleMessage() context: $context, defaultIntent: null, data: $karteExtras",
    )
    val builder =
        r_2(
            context,
            karteExtras,
        )
    return r_2.d(builder)
}

fun registerToken(token: String) {
    val notifications = Notifications.instance
    // With no Notifications instance the token is dropped without error.
    if (notifications != null) {
        notifications.registrar.register(token)
    }
}

/**
 * The header name match ignores case, the first matching header wins, and null means no
 * Content-Type header is present.
 */
fun ArrayList<HttpHeader>.contentType(): String? =
    firstOrNull { it.name.equals("Content-Type", ignoreCase = true) }?.value
