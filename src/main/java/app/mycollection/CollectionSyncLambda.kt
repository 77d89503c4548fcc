/*
 * Coroutine body that, when run, starts a state-update coroutine in the scope tied to the
 * collection list's view model; kind 0 passes one code to that coroutine and every other kind
 * passes another.
 */
package app.mycollection

import app.collection.group.StateUpdateCoroutine
import coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.lifecycle.ext.LifecycleScopes
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CollectionSyncLambda(private val host: MyCollectionListFragment, completion: Continuation<Any?>?, private val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Any?> {
        // Each run gets a fresh copy carrying the same host and kind; the value argument is
        // ignored.
        return CollectionSyncLambda(host, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as CollectionSyncLambda).invokeSuspend(Unit)
    override fun invokeSuspend(o: Any?): Any? {
        val viewModel = host.viewModel
        when (kind) {
            0 -> CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewModel), null, null, StateUpdateCoroutine(viewModel, null, 1), 3)
            else -> CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewModel), null, null, StateUpdateCoroutine(viewModel, null, 5), 3)
        }
        // Returns right after launching without waiting for the job, so this body never suspends.
        return Unit
    }
}
