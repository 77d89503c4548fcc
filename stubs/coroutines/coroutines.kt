// coroutines: kotlinx.coroutines' builders, scope, job and dispatcher helpers under renamed names (launch with its defaults mask).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /**
     * launch(scope, context, start, block) where bit 1 of mask keeps the default context and bit 2 the default start;
     * block is a suspend lambda or a compiled one (a Function2 of the scope and a continuation).
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
    }

    @JvmStatic
    fun newJob(): CompletableJob = Job()
}

object CoroutineScopes {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()

    /** coroutineScope(block), the block a suspend lambda of the scope (a compiled merged lambda such as animation.MultiStepSuspendLambda). */
    @Suppress("UNCHECKED_CAST")
    suspend fun runInScope(block: Any): Any? = kotlinx.coroutines.coroutineScope { (block as suspend (CoroutineScope) -> Any?).invoke(this) }
}

/** runBlocking(context, block): the calling thread waits for the block's result. */
fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(context, block)

object CoroutineDispatchers {
    @JvmStatic
    fun background(): CoroutineDispatcher = Dispatchers.IO
}

/** launch(scope, context, start, block, mask) under a second name. */
typealias Launcher = CoroutineLauncher

/** launch(block) on a scope, under this package (SavedGroupBottomSheetViewModel imports it from here). */
fun kotlinx.coroutines.CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job = launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
