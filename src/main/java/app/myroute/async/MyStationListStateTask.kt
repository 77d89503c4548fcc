package app.myroute.async

import app.mystation2.MyStationUiState
import kotlinx.coroutines.CoroutineScope
import mystationstate.MyStationListState

/**
 * DispatchSuspendLambda's kind 21, moved out as it stands: sets the my-station screen's list state to MyStationListState.
 * It stays outside the build with MyStationViewModel (its five merged callback classes are outside the build; it builds another
 * version's MyStationUiState, which has no listState); mystationstate.MyStationListState is in no file.
 */
class MyStationListStateTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val uiState = (creationContext as MyStationViewModel).uiState
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, (value as MyStationUiState).copy(listState = MyStationListState))) break
        }
        return Unit
    }
}
