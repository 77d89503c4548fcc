// Stand-ins for app.container.ServiceContainer (the component's case 55): the push-token client it builds on first access
// and the session-event sink it creates; push messaging and analytics are not rebuilt, so neither does any work.
package app.container

import android.content.Context

/** The push-token client over the application context. */
class FcmTokenClient(val context: Context)

/** Receives the session's events. */
interface SessionEventSink {
    fun emit(event: Map<String, Any?>)
}
