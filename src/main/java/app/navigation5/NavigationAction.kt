package app.navigation5

import app.nearmiss.NearMissArea

/**
 * Where the near-miss screen asks to go next; None once the screen has nothing to do.
 */
sealed interface NavigationAction {

    data object None : NavigationAction

    data class AreaDetail(val area: NearMissArea) : NavigationAction

    data object DataSource : NavigationAction
}
