// o70: kotlinx.coroutines under renamed names: launch (with its defaults mask), runBlocking (j0.r), coroutineScope and Dispatchers (z1_2).
package o70

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context, start, block)

suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

/** launch(scope, context, start, block) with a defaults mask: bit 0 leaves out the context, bit 1 the start. */
object j0 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, defaults: Int): Job =
        scope.coroutineLaunch(
            if (j3.omitted(defaults, 0)) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (j3.omitted(defaults, 1)) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )

    /** runBlocking(context, block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun r(context: CoroutineContext, block: Any?): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)
}

/** The same launch under the names the editor's pages use. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, defaults: Int): Job =
        j0.q(scope, context, start, block, defaults)
}
typealias Launcher = CoroutineLauncher

/** Dispatchers: e the IO dispatcher (the route search hands its answer over on it). */
object z1_2 {
    @JvmField val e: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
