package app.myroute.coroutine

import app.map3.MapViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zallato.`fun`.myroute.data.entity.map.Facility

/**
 * A view model's suspend call launched from a click, by kind. Kind 1: the share reserve map's station company details
 * ([MapViewModel.fetchMobility] of the facility), handed to the callback.
 */
class SuspendDispatchLambda(
    private val viewModel: Any?,
    private val target: Any?,
    private val callback: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val mobility = (viewModel as MapViewModel).fetchMobility(target as Facility)
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(mobility)
            }
        }
    }
}
