/*
 * Watches the node's line count through a snapshot flow, turns each reading into the change since
 * the previous one, and passes each change to kind 0 of StateRefreshLambda.
 */
package app.adapters

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * [TextFieldNode] の値の変化を監視する処理
 */
class StatusObserverLambda(
    private val node: TextFieldNode,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        // Starting at 1 makes the first step lineCount - 1, so a first reading of 2 gives step 1
        // and shows the target.
        var previous = 1
        snapshotFlow {
            node.lineCount
        }.map { current ->
            val step = current - previous
            previous = current
            step
        }.collectLatest(StateRefreshLambda(node, 0, 0, 0))
    }
}
