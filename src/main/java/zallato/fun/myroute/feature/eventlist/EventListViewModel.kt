/*
 * Holds the event list screen's state in one StateFlow and loads events through the repository,
 * filtered by an optional category code. At creation it reads the route arguments and either loads
 * every event or applies the given category. UI callbacks are stored in the state as references to
 * this view model's private methods, so screen events come back here. Those methods either set an
 * intent for the UI to act on or change the category and reload.
 */
package zallato.`fun`.myroute.feature.eventlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.repository.EventRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

class EventListViewModel(
    private val eventRepository: EventRepository,
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider,
) : BaseViewModel() {
    private val routeArgs = RouteArgs.from(savedStateHandle)

    /**
     * If the route gives no category name, the title falls back to a localized string.
     */
    private val _uiState =
        MutableStateFlow(
            EventListUiState(
                categoryName = routeArgs.categoryName ?: resourceProvider.formatString(R.string.ongoing_event),
                onSelectSpot = ::onItemClicked,
                onUpdatedCategoryList = ::onFilteringButtonClicked,
                onReturnedToList = ::onDeselectClickListener,
            ),
        )
    val uiState: StateFlow<EventListUiState> = _uiState.asStateFlow()

    init {
        // Without a category code the first load is unfiltered; otherwise selectCategory stores
        // the code in state before loading.
        if (routeArgs.categoryCd == null) {
            loadEvents()
        } else {
            selectCategory(routeArgs.categoryCd)
        }
    }

    /**
     * Each call launches its own coroutine and none is cancelled, so when loads overlap, the one
     * that finishes last sets dto.
     */
    private fun loadEvents(categoryCode: String? = null) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // The loading flag is cleared on every outcome; failures still propagate.
            try {
                val result = eventRepository.fetchEvents("10040", categoryCode, "1")
                _uiState.update { it.copy(isLoading = false, dto = result) }
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun onItemClicked(spotInfo: VelraTiaContentInfo) {
        _uiState.update { it.copy(intent = EventListIntent.SpotSelected(spotInfo)) }
    }

    /**
     * Replaces any pending SpotSelected intent, so the UI sees a state change it can react to.
     */
    fun clearSpotSelection() {
        _uiState.update { it.copy(intent = EventListIntent.ClearSpotSelection) }
    }

    /**
     * Clicks before a load has produced a category list leave the state unchanged, so no intent is
     * emitted.
     */
    private fun onFilteringButtonClicked() {
        _uiState.update { state ->
            val categoryList = state.dto?.eventCategoryList
            if (categoryList != null) {
                state.copy(intent = EventListIntent.CategoriesChanged(categoryList))
            } else {
                state
            }
        }
    }

    /**
     * Clears the filter first so the state matches the unfiltered reload that follows.
     */
    private fun onDeselectClickListener() {
        _uiState.update { it.copy(categoryCode = null) }
        loadEvents()
    }

    fun selectCategory(categoryCd: String) {
        _uiState.update { it.copy(categoryCode = categoryCd) }
        loadEvents(categoryCd)
    }

    companion object
}
