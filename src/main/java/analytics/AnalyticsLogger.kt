/*
 * Sends an analytics event through a FirebaseAnalytics instance fetched once when the companion
 * loads, copying each string pair of the optional map into a Bundle of event parameters.
 */
package analytics

import analytics2.FirebaseAnalyticsHolder
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

abstract class AnalyticsLogger {

    companion object {

        private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalyticsHolder.get()

        fun logEvent(
            key: AnalyticsEvent,
            map: LinkedHashMap<String, String>?
        ) {
            firebaseAnalytics.logEvent(
                key.value,
                Bundle().apply {
                    // A null map sends the event with an empty Bundle.
                    map?.forEach {
                        putString(it.key, it.value)
                    }
                }
            )
        }

    }


}
