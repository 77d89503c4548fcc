package app.ui.compose5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Kind 0 collects the flow into the callback; any other kind does so on the immediate main dispatcher
class ShimmerCoroutine(
    val service: Flow<Any?>,
    val function: Function1<Any?, Unit>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Non-zero kinds re-enter with kind 0 on the main dispatcher, so the callback always runs
        // on the main thread. The immediate dispatcher skips re-dispatch when the caller is
        // already there.
        when (kind) {
            // Returns only when the flow completes or the coroutine is cancelled.
            0 -> service.collect(SuspendFunctionAdapter(function))
            else -> withContext(Dispatchers.Main.immediate, ShimmerCoroutine(service, function, 0))
        }
    }
}
