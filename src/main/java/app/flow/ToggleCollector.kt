/*
 * Starts three undispatched coroutines that sync first and second in both directions, and flips a
 * boolean sink when a state differs from the wanted value.
 */
package app.flow

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import runtime.snapshot.BooleanSink

internal class ToggleCollector(
    private val first: ApiRepository,
    private val second: Company3,
    private val enabled: Boolean,
) {
    suspend fun collect(scope: CoroutineScope): Job {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            first.invoke()
        }
        // Whether this sync ends normally or is cancelled, first is released.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            second.sync(first, enabled)
        }.invokeOnCompletion { first.release() }

        // Only this job is returned, and cancelling it leaves the other two running.
        return scope.launch(start = CoroutineStart.UNDISPATCHED) {
            first.sync(second, enabled)
        }
    }

    suspend fun toggle(
        enabledValue: Boolean,
        sink: BooleanSink,
        state: State<Boolean>,
        onChange: State<((Boolean) -> Unit)?>,
    ) {
        // Equal values change nothing; otherwise onChange gets the new value before the sink is
        // inverted.
        if (state.value != enabledValue) {
            onChange.value?.invoke(enabledValue)
            sink.value = !sink.value
        }
    }
}
