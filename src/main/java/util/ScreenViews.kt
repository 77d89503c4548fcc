package util

import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs

/** Logs that a screen is shown: the screen-view log with the current location, as the other screens send it. */
fun sendTeaTea(event: AnalyticsEvent) = ThemeAttrs.logViewWithLocation(event)
