/*
 * Holds what the near-miss screen shows: the loaded areas, a pending navigation action, and its
 * two click callbacks.
 */
package app.navigation5

import app.nearmiss.NearMissArea

data class NearMissUiState(
    val areaList: List<NearMissArea> = emptyList(),
    val action: NavigationAction = NavigationAction.None,
    val onAreaClick: (NearMissArea) -> Unit,
    val onDataSourceClick: () -> Unit,
)
