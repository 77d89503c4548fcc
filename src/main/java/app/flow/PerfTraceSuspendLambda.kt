/*
 * Runs one of two suspend jobs in the caller's scope, picked by the type each public constructor
 * fixes; fields are kept as Any and cast back on each path. Type 0 starts a memo collector, waits
 * for the holder's success flag, then reports the repository's pending item as a route or error
 * event. Type 1 runs a mutation through the node's mutator at default priority, keeping its
 * running and requested flags and its trace in step.
 */
package app.flow

import app.input.CollectMemoCoroutine
import app.input.Priority
import app.request.ApiCaller
import app.request.NavGraphHolder
import app.request.ScrollNodeBlock
import app.request.ValueHolder
import events.EventChannel
import events.RouteEvent
import events.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal class PerfTraceSuspendLambda private constructor(
    private val type: Int,
    private val holder: Any,
    private val owner: Any,
    private val key: Any,
    private val tag: Long,
) : suspend (CoroutineScope) -> Unit {

    constructor(holder: app.request.ScrollNode, owner: ApiCaller, key: ValueHolder, tag: Long) :
        this(1, holder, owner, key, tag)

    constructor(holder: NavGraphHolder, owner: ApiRepository, tag: Long, key: EventChannel) :
        this(0, holder, owner, key, tag)

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> run0(scope)
            else -> run1(scope)
        }
    }

    private suspend fun run0(scope: CoroutineScope) {
        holder as NavGraphHolder
        key as EventChannel
        owner as ApiRepository

        // Started in the caller's scope, alongside the wait below.
        scope.launch(
            block = CollectMemoCoroutine(
                repository = owner,
                timeoutMillis = tag,
                channel = key,
                type = 2,
            ),
        )

        val success = holder.awaitSuccess()
        val pending = owner.pendingItem
        if (pending != null) {
            key.emit(if (success) RouteEvent(pending) else ErrorEvent(pending))
        }
        // Cleared whether or not an event went out, so a pending item is reported at most once.
        owner.pendingItem = null
    }

    private suspend fun run1(scope: CoroutineScope) {
        holder as app.request.ScrollNode
        key as ValueHolder
        owner as ApiCaller
        val job = scope.coroutineContext.job
        // Handed to the trace on cancellation; stays null on success and other failures.
        var cancellation: kotlinx.coroutines.CancellationException? = null
        try {
            holder.isRunning = true
            holder.mutator.mutate(Priority.Default, ScrollNodeBlock(owner, holder, key, tag, job))
            // Reached only when mutate returns normally; a thrown failure goes straight to
            // finally.
            holder.trace.z()
        } catch (e: kotlinx.coroutines.CancellationException) {
            cancellation = e
            throw e
        } finally {
            holder.isRunning = false
            holder.trace.f(cancellation)
            // Reset in finally, so cancelled or failed runs also leave the node unrequested.
            holder.isRequested = false
        }
    }
}
