/*
 * Loads near-miss areas once, when the view model is created, and publishes them with a pending
 * navigation action as a read-only state flow. The initial state binds both click callbacks to
 * this view model's handlers. A click only records an action in the state; it does not navigate.
 */
package app.navigation5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.nearmiss.usecase.GetNearMissAreaUseCase

import app.nearmiss.NearMissArea

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NearMissViewModel(
    private val getNearMissAreaUseCase: GetNearMissAreaUseCase,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        NearMissUiState(
            onAreaClick = ::onAreaClick,
            onDataSourceClick = ::onDataSourceClick,
        ),
    )
    val uiState: StateFlow<NearMissUiState> = _uiState.asStateFlow()

    init {
        viewModelScope
            .launch {
                // This runs in viewModelScope, so the load is cancelled if the view model is
                // cleared first. Until the load returns, areaList stays at its empty default.
                val areaList = getNearMissAreaUseCase.invoke()
                _uiState.update {
                    it.copy(
                        areaList = areaList,
                        action = NavigationAction.None,
                    )
                }
            }
    }

    fun onAreaClick(area: NearMissArea) {
        _uiState.update { it.copy(action = NavigationAction.AreaDetail(area)) }
    }

    fun onDataSourceClick() {
        _uiState.update { it.copy(action = NavigationAction.DataSource) }
    }
}
