/*
 * Exposes search history as read-only state, filled from the delegate's start() once when the
 * model is created.
 */
package app.route.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support2.ComponentDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HistoryViewModel(private val historyRepository: ComponentDelegate) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list until the first load finishes.
     */
    private val historyState = MutableStateFlow<List<app.support2.ComponentItem>>(emptyList())
    val history: StateFlow<List<app.support2.ComponentItem>> = historyState.asStateFlow()

    init {
        // Runs in viewModelScope, so it is cancelled if the model is cleared before the load
        // completes.
        viewModelScope.launch { loadHistories() }
    }

    /** Reads the stored search history into [history]. */
    suspend fun loadHistories() {
        historyState.value = historyRepository.start()
    }
}
