package app.lifecycle.ext

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A stream of events that keeps up to [capacity] of them for collectors that come later. */
class ObservableValue<T>(capacity: Int) {
    private val events = MutableSharedFlow<T>(replay = capacity)

    val values: SharedFlow<T> = events.asSharedFlow()

    /** Sends [value] unless it is the last one sent. */
    suspend fun pushUnique(value: T) {
        if (events.replayCache.lastOrNull() != value) events.emit(value)
    }
}
