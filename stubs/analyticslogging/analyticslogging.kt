// analyticslogging: stand-in for the crash reporter's analytics event logger; there is no analytics, so its events are skipped.
package analyticslogging

import android.os.Bundle

fun interface AnalyticsEventLogger {
    fun skipCrashlyticsAnalyticsLog(event: Bundle)
}
