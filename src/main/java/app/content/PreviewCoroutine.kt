/*
 * Several unrelated suspend lambdas live in one class, which picks the body by the integer given
 * at construction. The single argument is cast to whatever receiver type that body expects, so a
 * wrong receiver fails with ClassCastException.
 */
package app.content

import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.LiveDataScope
import androidx.paging.RemoteMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import memopin.MemoPinValueHelper

// Suspend blocks selected by [mode]; the argument is the block's receiver.
@Suppress("UNCHECKED_CAST")
class PreviewCoroutine(private val mode: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                // Emits immediately, then every 500 ms; the loop has no exit of its own and ends
                // only when the collecting coroutine is cancelled.
                val collector = receiver as FlowCollector<Unit>
                collector.emit(Unit)
                while (true) {
                    delay(500L)
                    collector.emit(Unit)
                }
            }

            1 -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    // Suspends until each frame while the scope is active, handing
                    // MemoPinValueHelper(10) the frame time.
                    withFrameNanos(MemoPinValueHelper(10))
                }
            }

            2 -> {
                val collector = receiver as FlowCollector<Boolean>
                // action is always null here, so the comparison is false and this emits false.
                val action: RemoteMediator.InitializeAction? = null
                collector.emit(action == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
            }

            else -> {
                // Reached by every mode other than 0, 1 and 2.
                val scope = receiver as LiveDataScope<String>
                scope.emit("多摩動物公園")
            }
        }
    }
}
