/*
 * Suspend action that pauses 100 milliseconds, then asks the spot event handler to run its delayed
 * dismiss.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Cg.delay
import Da.SpotEventHandler

class DelayedDismissAction(private val spotEventHandler: SpotEventHandler) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        spotEventHandler.onDelayedDismiss()
    }
}
