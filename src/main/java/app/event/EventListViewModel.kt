/*
 * Holds the event list screen state in a StateFlow and changes it only through copy-based updates.
 * On creation it reads "headerTitle" and "categoryCd" from saved state, then loads the event
 * calendar. The callbacks stored in the state lead back to the handlers here. Clicks set a pending
 * action, which the screen carries out and then clears with onActionHandled. Repository failures
 * only clear isLoading or drop the action, and cancellation is always rethrown.
 */
package app.event

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.databinding.includes.IncludedLayouts

import app.repository.EventRepository

import app.resources.ResourceProvider

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EventListViewModel(
    private val eventRepository: EventRepository,
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider,
) : IncludedLayouts() {

    private val mutableUiState: MutableStateFlow<EventListUiState> =
        MutableStateFlow(
            EventListUiState(
                isLoading = false,
                headerTitle = savedStateHandle.get<String>("headerTitle") ?: resourceProvider.getString(R.string.ongoing_event),
                action = AvailableArea,
                velraTiaCalendar = null,
                selectedCategoryCd = null,
                onItemClicked = this::onItemClicked,
                onFilteringButtonClicked = this::onFilteringButtonClicked,
                onDeselectClickListener = this::onDeselectClickListener,
            )
        )

    val uiState: StateFlow<EventListUiState> = mutableUiState.asStateFlow()

    init {
        // With no categoryCd the calendar is loaded directly; with one, selectCategory records it
        // and does the load. Either way the calendar is fetched once.
        val selectedCategoryCd = savedStateHandle.get<String>("categoryCd")
        if (null == selectedCategoryCd) {
            viewModelScope.launch { action() }
        } else {
            selectCategory(selectedCategoryCd)
        }
    }

    /**
     * Does not navigate by itself; the screen observes the action, opens the article, then calls
     * onActionHandled.
     */
    private fun onItemClicked(item: VelraTiaContentInfo) {
        mutableUiState.update { state ->
            state.copy(action = GoSpotArticleFragment(item))
        }
    }

    /** The screen took the pending action (an article opened, the filter sheet shown): none is pending again. */
    fun onActionHandled() {
        mutableUiState.update { state -> state.copy(action = AvailableArea) }
    }

    /**
     * Records the code, then reloads the whole calendar. action() takes no category, so the fetch
     * is the same for any code.
     */
    fun selectCategory(categoryCd: String) {
        mutableUiState.update { state -> state.copy(selectedCategoryCd = categoryCd) }
        viewModelScope.launch { action() }
    }

    private fun onFilteringButtonClicked() {
        viewModelScope.launch {
            val eventCategoryList = try {
                eventRepository.getEventCategoryList().requireData()
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                return@launch
            }
            mutableUiState.update { state -> state.copy(action = ShowEventListBottomSheet(eventCategoryList)) }
        }
    }

    private fun onDeselectClickListener() {
        // Deselecting reuses selectCategory with an empty code, which also triggers a reload.
        selectCategory("")
    }

    private suspend fun action() {
        try {
            // isLoading is set before the fetch, and each path that ends the fetch clears it
            // again, including cancellation.
            mutableUiState.update { state -> state.copy(isLoading = true) }
            val velraTiaCalendar = eventRepository.getEventCalendar().requireData()
            // The calendar and isLoading change in one update, so observers never see the new data
            // while the loading flag is still on.
            mutableUiState.update { oldState -> oldState.copy(velraTiaCalendar = velraTiaCalendar, isLoading = false) }
        } catch (ex: Throwable) {
            mutableUiState.update { state -> state.copy(isLoading = false) }
            if (ex is CancellationException) throw ex
        }
    }
}
