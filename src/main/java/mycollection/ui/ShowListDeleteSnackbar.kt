/*
 * Event that carries a deleted count plus an analytics event and a parameter string.
 */
package mycollection.ui

import app.events.AnalyticsEvent

data class ShowListDeleteSnackbar(
    val count: Int,
    val karteViewName: AnalyticsEvent,
    val karteParam: String
) : GroupChildEvent
