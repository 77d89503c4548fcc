// Stand-in for the marketing SDK's push message reader: tells its own pushes from others by their flags.
package karte

class KarteRemoteMessage(private val data: Map<String, String>) {
    val isKartePush: Boolean
        get() = data["krt_push_notification"] == "true" || data["krt_mass_push_notification"] == "true"
}
