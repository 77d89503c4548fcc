/*
 * Runs an engine call in a child job of the call's job, on the engine's context, and cancels it
 * when the calling coroutine is cancelled. It returns execute's result after await.
 */
package client.engine

import cp.HttpCall
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

@OptIn(InternalCoroutinesApi::class)
public suspend fun HttpClientEngine.executeCall(call: HttpCall): Any? {
    val callJob = call.job
    val mergedJob = Job(callJob)

    val clientContext = coroutineContext
    val callContext = clientContext + mergedJob + CALL_CONTEXT_KEY

    // Ties the call job to the job of the calling coroutine while the call runs.
    val rootJob = currentCoroutineContext()[Job]
    if (rootJob != null) {
        // With onCancelling, this runs as soon as the caller starts cancelling, or at once if it
        // already is; a null cause means normal completion and is ignored.
        val rootDisposable = rootJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) {
                mergedJob.cancel(CancellationException(cause.message))
            }
        }

        mergedJob.invokeOnCompletion {
            rootDisposable.dispose()
        }
    }

    return async(callContext + CallContextElement(callContext)) {
        execute(call)
    }.await()
}
