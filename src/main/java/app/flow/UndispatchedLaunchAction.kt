/*
 * A plain callback that launches the stored suspend block in the stored scope.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class UndispatchedLaunchAction(
    private val scope: CoroutineScope,
    private val block: suspend () -> Unit,
    private val type: Int,
) : Function0<Unit> {
    override fun invoke() {
        // UNDISPATCHED runs the block on the calling thread up to its first suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = DelegatingSuspendLambda(type, block))
    }
}
