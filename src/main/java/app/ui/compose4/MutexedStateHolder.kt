package app.ui.compose4

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import runtime.ComposeRuntime

/**
 * Shows one message at a time: each call waits for its turn, then suspends until
 * the shown message's continuation is resumed.
 */
class MutexedStateHolder {
    val mutex = Mutex()
    val stateHolder = ComposeRuntime.mutableStateOf<ComposeLoadingState?>(null)

    suspend fun runWithLoadingState(
        message: String,
        positiveButtonTitle: String? = null,
        cancellable: MessageDuration = MessageDuration.Short,
    ): Any? {
        // The mutex queues callers so that only one state is shown at a time, in order.
        return mutex.withLock {
            try {
                // The continuation is stored in the state, so the call stays suspended until it is
                // resumed, and the resumed value is returned.
                suspendCancellableCoroutine {
                    stateHolder.value = ComposeLoadingState(
                        message,
                        positiveButtonTitle,
                        cancellable,
                        it
                    )
                }
            } finally {
                // Cleared on resume, cancellation or failure, so the next caller never sees a
                // stale message.
                stateHolder.value = null
            }
        }
    }
}
