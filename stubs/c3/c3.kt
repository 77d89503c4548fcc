// Maps the renamed composable-lambda names of c3 (h_2 factories, g_2 lambda) onto the served androidx.compose.runtime.internal.ComposableLambda; h_2.c/h_2.d and n_2.a are the runtime's thread-local helpers (empty thread map, current thread id, main thread id); b_2 a merged two-argument click lambda.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ComposeCompilerApi::class)

package c3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import runtime.snapshot.compose

object h_2 {
    /** rememberComposableLambda(key, tracked = true, block), as the g_2 that the decompiled parameters take. */
    @JvmStatic
    fun f(key: Int, block: Any, composer: Composer): g_2 {
        val lambda = runtime.snapshot.rememberComposableLambda(key, true, block, composer)
        return composer.compose { androidx.compose.runtime.remember(lambda) { g_2(lambda) } }
    }

    /** composableLambdaInstance(key, tracked = true, block) */
    @JvmStatic
    fun c(key: Int, block: Any): ComposableLambda = runtime.snapshot.composableLambda(key, true, block)

    /** The empty thread map that a snapshot thread-local starts from. */
    @JvmField val c = app.dispatch4.m_2(LongArray(0), arrayOfNulls(0))

    /** The current thread's id. */
    @JvmStatic
    fun d(): Long = Thread.currentThread().id
}

object n_2 {
    /** The main thread's id, whose value a snapshot thread-local keeps outside its map. */
    @JvmField val a: Long = android.os.Looper.getMainLooper().thread.id
}

/** ComposableLambdaImpl(key, tracked, block); h_2.f's remembered lambda is handed on as it is. */
class g_2(lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, tracked: Boolean, block: Any) : this(runtime.snapshot.composableLambda(key, tracked, block))
}

/**
 * b_2: R8's merged click lambda of the my-station rows, kind 23 the bus-location button, kind 24 the operation-status chip:
 * each hands the row's item and its second value to the caller's two-argument handler.
 */
@Suppress("UNCHECKED_CAST")
class b_2(private val handler: Any?, private val item: Any?, private val value: Any?, kind: Int) : Function0<Unit> {
    override fun invoke() = (handler as (Any?, Any?) -> Unit)(item, value)
}
