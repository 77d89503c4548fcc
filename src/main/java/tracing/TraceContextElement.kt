/*
 * A coroutine context element that installs a trace, captured when the element is built, into the
 * thread's tracing state each time the coroutine resumes. When the coroutine suspends or finishes,
 * it puts the earlier state back. If enabled, it reuses the thread's current trace or creates a
 * new one and notifies listeners. If disabled, the target trace is null.
 */
package tracing

import app.ui8.SearchHistoryDelegate
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class TraceContextElement(
    val context: GaldeBexStatus,
    enabled: Boolean,
) : ThreadContextElement<RestoreState> {
    override val key: CoroutineContext.Key<*>
        get() = KEY

    /**
     * Built once per element, so every resume installs the same target.
     */
    private val threadState = createRestoreState(enabled)


    private fun createRestoreState(enabled: Boolean): SearchHistoryDelegate {
        val restoreState = SearchHistoryDelegate()
        restoreState.target =
            let {
                if (enabled) {
                    val threadTracingData =
                        ThreadStateHolder.threadLocal.get()
                    val threadTraceContext =
                        threadTracingData.currentTrace

                    if (threadTraceContext != null) {
                        threadTraceContext
                    } else {
                        // Random base-36 trace id derived from two generated values and the generator's seed.
                        val idGenerator = TraceIdGenerator
                        // Only the UUID's least-significant half reaches the id. The ushr 1 clears
                        // its sign bit, so toString(36) never yields a leading minus.
                        val mostSignificant = idGenerator.nextLong() and 0xf000L.inv()
                        val leastSignificant = idGenerator.nextLong() ushr 2
                        val seed = idGenerator.seed
                        val traceId = "tk-trace-id: " +
                            (UUID(
                                mostSignificant xor seed.mostSignificantBits,
                                leastSignificant xor seed.leastSignificantBits,
                            ).leastSignificantBits ushr 1).toString(36)
                        val listeners = ThreadStateHolder.listeners.get()
                        // Listeners are notified only when a new trace is created, never when an
                        // existing one is reused.
                        if (!listeners.isEmpty()) {
                            listeners.forEach(NewTraceCallback())
                        }
                        LinkedListIterator(traceId, threadTracingData)
                    }
                } else {
                    null
                }
            }
        return restoreState
    }

    override fun updateThreadContext(context: CoroutineContext): RestoreState {
        // These three fields are read before they change below, so the returned RestoreState holds
        // the thread's prior values.
        val foo = ThreadStateHolder.threadLocal.get()
        val oldState = foo.holder
        val oldTrace = foo.currentTrace
        val oldContext = foo.savedTrace


        foo.also { state ->
            val target = threadState.target
            // savedTrace is filled only when empty, falling back to the target when the thread has
            // no current trace. An existing value is never overwritten here.
            if (state.savedTrace == null) {
                val parentContext = state.currentTrace ?: target

                state.savedTrace = parentContext
            }
            state.holder = threadState
            ThreadStateHolder.update(state, target, 1)
        }
        return RestoreState(oldTrace, oldState, oldContext)
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: RestoreState) {

        val tState = oldState

        val foo = ThreadStateHolder.threadLocal.get()

        // The trace is restored through update with code 3, while holder and savedTrace are
        // assigned directly.
        ThreadStateHolder.update(foo, tState.trace, 3)

        foo.holder = tState.holder
        foo.savedTrace = tState.savedTrace
    }

    companion object {
        @JvmField
        val KEY = TraceContextKey()
    }
}
