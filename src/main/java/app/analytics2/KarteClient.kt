package app.analytics2

import analytics.AnalyticsEvent
import app.screen.ScreenId

/**
 * The app's event tracking: custom events and screen views ([EventTracker] hands both to the
 * analytics tracker).
 */
interface KarteClient {
    fun logEvent(customEventName: AnalyticsEvent, value: Map<String?, Any?>)

    fun logViewEvent(viewEventName: ScreenId, vararg args: String)

    /** The custom event with its values, none by default: the name the screens call it by. */
    fun track(event: AnalyticsEvent, params: Map<String?, Any?> = emptyMap()) = logEvent(event, params)
}
