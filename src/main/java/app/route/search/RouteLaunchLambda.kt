package app.route.search

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The route detail view model's launched loads, by [kind]: the body of each is [RouteActionContinuation]'s case of that
 * index (1 the route's detail, 2 the saved spots, 3 the route's line).
 */
class RouteLaunchLambda(
    private val viewModel: RouteSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RouteActionContinuation(kind, viewModel)()
}
