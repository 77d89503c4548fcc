/*
 * Applies one float amount, from a suspend step over CoroutineScope, to a target picked by kind.
 * Kind 0 passes it to a LoadPassDetailContinuation's applyDelta, kind 1 runs a StepAction for a
 * StepOwner through its runner, and any other kind scrolls a ListHolder's list state by it.
 */
package app.ui.compose4

import app.request.ScrollExtensions
import kotlinx.coroutines.CoroutineScope
import ui.reorder.ListHolder

class CoroutineStep(
    private val target: Any?,
    private val amount: Float,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val action = target as LoadPassDetailContinuation
                action.applyDelta(amount)
            }
            1 -> {
                val owner = target as StepOwner
                owner.runner.run(StepAction(owner, amount))
            }
            else -> {
                val holder = target as ListHolder
                ScrollExtensions.scrollBy(holder.listState, amount)
            }
        }
    }
}
