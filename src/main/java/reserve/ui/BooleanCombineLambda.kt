package reserve.ui

import kotlin.coroutines.Continuation

/**
 * The combine step of two Boolean flows (kind 4, arity 3 with its continuation, the only kind any
 * file builds): MyRouteRepository's busy state is true while either flow is.
 */
class BooleanCombineLambda(kind: Int, arity: Int, completion: Continuation<*>?) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first || second
}
