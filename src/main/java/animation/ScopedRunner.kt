package animation

import kotlin.coroutines.coroutineContext
import platforminfo.AnimationPolicy
import runtime.FrameClocks

object ScopedRunner {
    /**
     * Throws ClassCastException when the context holds an AnimationPolicy. Otherwise the context's
     * frame clock runs the function.
     */
    suspend fun runScoped(function: Function1<*, *>): Any? {
        // a context that carries an animation policy is rejected
        if (coroutineContext[AnimationPolicy.Key] != null) {
            throw ClassCastException()
        }
        return FrameClocks.frameClock(coroutineContext).withFrame(function)
    }
}
