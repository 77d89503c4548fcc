/*
 * Reports through the channel using PerfTraceSuspendLambda's type 0 path, with the position's
 * packed value as the collector's timeout.
 */
package app.flow

import events.EventChannel
import app.request.NavGraphHolder
import geometry.Position
import kotlinx.coroutines.coroutineScope

internal class ResultDispatchLambda(
    private val key: EventChannel?,
    private val holder: ApiRepository,
) : suspend (NavGraphHolder, Position) -> Unit {
    override suspend fun invoke(owner: NavGraphHolder, position: Position) {
        val method = position.packedValue
        // Without a channel there is nothing to report to.
        if (key != null) {
            // coroutineScope returns only after the wait and the launched collector have both
            // finished.
            coroutineScope(PerfTraceSuspendLambda(owner, holder, method, key))
        }
    }
}
