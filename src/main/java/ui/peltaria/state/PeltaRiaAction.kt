package ui.peltaria.state

import app.spot.PoiSearch

/** What the place search screen asks its fragment to do next. */
sealed interface PeltaRiaAction {
    data object Idle : PeltaRiaAction
    data object Clear : PeltaRiaAction

    /** A spot of the search was chosen: the screen hands it to its opener. */
    data class Select(val poi: PoiSearch) : PeltaRiaAction
}
