/*
 * Coroutine bodies chosen by kind. Kinds 0 and 1 set state to true after 500 ms unless it is
 * already true. Other kinds write the current OffsetDateTime every minute.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.OffsetDateTime
import runtime.snapshot.BooleanSink

class DelayedUpdate(val kind: Int, val state: BooleanSink) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0,
            1 -> {
                if (state.value as Boolean) return
                delay(500L)
                state.value = true
            }
            else -> {
                delay(60_000L)
                // Runs until the coroutine is cancelled, which takes effect at delay.
                while (true) {
                    state.value = OffsetDateTime.now()
                    delay(60_000L)
                }
            }
        }
    }
}
