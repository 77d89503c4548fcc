package reserve.ui

import kotlin.coroutines.Continuation

/**
 * The combine step of two Boolean flows (arity 4 with its continuation), by [kind]: 1 and 3 either is set (the route
 * detail's busy flag: loading or stepping; MyRouteRepository's busy state), 2 neither is set (whether the route detail can
 * show: not car-only and not loading).
 */
class BooleanCombineLambda(@Suppress("UNUSED_PARAMETER") arity: Int, private val kind: Int, completion: Continuation<*>?) :
    suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = if (kind == 2) !first && !second else first || second
}

/** The route detail view model's name for the same class. */
typealias FlagPairLambda = BooleanCombineLambda
