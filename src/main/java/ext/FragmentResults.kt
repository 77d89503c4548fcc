package ext

import androidx.fragment.app.Fragment
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult

/** Logs the screen's view, as the other screens do (ThemeAttrs.logViewWithLocation). */
fun Fragment.logEvent(event: AnalyticsEvent) = ThemeAttrs.logViewWithLocation(event)

/** The result that another screen sets for this destination under [key], once (app.ui8's observeNavResult). */
fun <T> Fragment.observeForResult(destinationId: Int, key: String, onResult: (T?) -> Unit) =
    observeNavResult<T?>(destinationId, key, onResult)
