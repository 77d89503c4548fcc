/*
 * A KarteClient whose view-event and custom-event calls do nothing and ignore every argument.
 */
package app.content

import app.analytics2.KarteClient
import app.screen.AnalyticsEvent
import app.screen.ScreenId

object NoOpEventTracker : KarteClient {
    override fun onViewEvent(viewEventName: ScreenId, vararg args: String) = Unit

    override fun onCustomEvent(customEventName: AnalyticsEvent, value: Map<String, Any>) = Unit
}
