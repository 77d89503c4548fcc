package ui.peltaria.state

/** What the place search screen asks its fragment to do next. */
sealed interface PeltaRiaAction {
    data object Idle : PeltaRiaAction
    data object Clear : PeltaRiaAction
}
