/*
 * Holds an Android context and flavor config, and exposes lazily built values: a token client and
 * a session sink whose emit discards every event.
 */
package app.container

import android.content.Context
import app.auth.ProductionFlavorConfig
import app.ticket8.PreferenceStore as PreferencesStore

class ServiceContainer(
    val context: Context,
    val config: ProductionFlavorConfig,
) {
    init {
        // Created but never kept.
        lazy { PreferencesStore(context) }
    }

    val fcmTokens = lazy { FcmTokenClient(context) }
    val sessionSink = lazy { object : SessionEventSink { override fun emit(event: Map<String, Any?>) {} } }
}
