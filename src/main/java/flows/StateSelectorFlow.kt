package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wanttogo.WantToGoUiState

/**
 * One part of each want-to-go state that [source] emits, by [part]: 1 whether it is loading, 2 its items (none yet
 * read as an empty list), any other its pending action.
 */
class StateSelectorFlow<T>(private val source: Flow<WantToGoUiState>, private val part: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { state ->
            collector.emit(
                when (part) {
                    1 -> state.isLoading
                    2 -> state.items.orEmpty()
                    else -> state.action
                } as T
            )
        }
    }
}
