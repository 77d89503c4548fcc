// Maps the renamed composable-lambda names of c3 (h_2 factories, g_2 lambda) onto the served androidx.compose.runtime.internal.ComposableLambda.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ComposeCompilerApi::class)

package c3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object h_2 {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun f(key: Int, block: Any, composer: Composer): ComposableLambda =
        runtime.snapshot.rememberComposableLambda(key, true, block, composer)

    /** composableLambdaInstance(key, tracked = true, block) */
    @JvmStatic
    fun c(key: Int, block: Any): ComposableLambda = runtime.snapshot.composableLambda(key, true, block)
}

/** ComposableLambdaImpl(key, tracked, block) */
class g_2(key: Int, tracked: Boolean, block: Any) : ComposableLambda by runtime.snapshot.composableLambda(key, tracked, block)
