// Stand-in for the marketing SDK's push message reader: tells its own pushes from others by their flags, and reads
// the campaign, shorten id and event values that its pushes carry (the same keys its notification intents hold).
package karte

class KarteRemoteMessage(@JvmField val data: Map<String, String>) {
    val isKartePush: Boolean
        get() = isTargetPush || isMassPush
    val isTargetPush: Boolean get() = data["krt_push_notification"] == "true"
    val isMassPush: Boolean get() = data["krt_mass_push_notification"] == "true"
    val campaignId: String? get() = data["krt_campaign_id"]
    val shortenId: String? get() = data["krt_shorten_id"]
    val eventValues: String? get() = data["krt_event_values"]
}
