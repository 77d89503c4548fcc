/*
 * Reads the krt_ push extras of an Intent once, when constructed, into read-only properties;
 * clearExtras can later strip those extras from the same Intent.
 */
package app.push

import android.content.Intent
import app.core2.toObjectMap

class PushIntentData(
    val intent: Intent
)   {
    val pushNotification: String? = intent.getStringExtra("krt_push_notification")
    val massPushNotification: String? = intent.getStringExtra("krt_mass_push_notification")
    /**
     * True when either extra is present at all, even if its value is "false".
     */
    val hasPushNotification: Boolean = pushNotification != null || massPushNotification != null
    /**
     * A missing extra, or a name that no PushEventType carries as its eventName, gives null.
     */
    val eventType: PushEventType? = intent.getStringExtra("krt_event_name").let { eventName ->
        PushEventType.values().find { it.eventName == eventName }
    }
    val eventValues: Any? = intent.getStringExtra("krt_event_values").toObjectMap()
    val campaignId: String? = intent.getStringExtra("krt_campaign_id")
    val shortenId: String? = intent.getStringExtra("krt_shorten_id")

    /**
     * Only the exact string "true" counts; "TRUE", "1" or a missing extra all give false.
     */
    val isPushNotificationTrue: Boolean = pushNotification == "true"
    val isMassPushNotificationTrue: Boolean = massPushNotification == "true"

    /**
     * Properties already computed keep their values after this, since they were read at
     * construction.
     */
    fun clearExtras() {
        intent.apply {
            removeExtra("krt_push_notification")
            removeExtra("krt_mass_push_notification")
            removeExtra("krt_event_values")
            removeExtra("krt_campaign_id")
            removeExtra("krt_shorten_id")
            removeExtra("krt_event_name")
        }
    }

    fun eventValuesAsMap(): Map<*, *>? = eventValues as Map<*, *>?
}
