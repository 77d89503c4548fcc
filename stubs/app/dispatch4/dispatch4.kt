// Maps the renamed composable-lambda names of app.dispatch4 (ComposableLambda, ComposableLambdas' factories) onto the served androidx.compose.runtime.internal.ComposableLambda.
@file:OptIn(androidx.compose.runtime.ComposeCompilerApi::class)

package app.dispatch4

import androidx.compose.runtime.Composer
import runtime.snapshot.ComposerImpl

/** ComposableLambdaImpl(key, tracked, block): the served lambda, its composer handed to [block] as the decompiled-code composer. */
class ComposableLambda private constructor(private val served: androidx.compose.runtime.internal.ComposableLambda) :
    androidx.compose.runtime.internal.ComposableLambda by served {
    constructor(key: Int, tracked: Boolean, block: Any) : this(runtime.snapshot.composableLambda(key, tracked, block))

    /** A new block for the same lambda, recomposing where it was invoked. */
    fun update(block: Any) = ComposerImpl.updateLambda(served, block)
}

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        val remembered = composer.rememberedValue()
        val lambda = if (remembered === Composer.Empty) {
            ComposableLambda(key, true, block).also { composer.updateRememberedValue(it) }
        } else {
            remembered as ComposableLambda
        }
        lambda.update(block)
        return lambda
    }

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun lambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun invoke(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)

    /** composableLambdaInstance(key, tracked = true, block) */
    @JvmStatic
    fun lambdaInstance(key: Int, block: Any) = ComposableLambda(key, true, block)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any) = lambdaInstance(key, block)
}
