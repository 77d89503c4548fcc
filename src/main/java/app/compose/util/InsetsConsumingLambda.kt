/*
 * A traversal visitor over InsetsConsumingModifierNode instances whose role is chosen by kind: 0
 * pushes owner's consumed insets down to descendants, and any other value copies a visited node's
 * consumed insets into owner.
 */
package app.compose.util

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class InsetsConsumingLambda(
    private val owner: InsetsConsumingModifierNode,
    private val kind: Int
) : Function1<TraversableNode, Any> {
    override fun invoke(target: TraversableNode): Any {
        return when (kind) {
            0 -> {
                // Push this node's consumed insets down to a descendant node.
                val consumedInsetsModifier = target as InsetsConsumingModifierNode
                val parent = owner.consumedInsets
                // Only a changed value triggers updateConsumedInsets, so unchanged nodes do no
                // recomputation.
                if (consumedInsetsModifier.insets != parent) {
                    consumedInsetsModifier.insets = parent
                    consumedInsetsModifier.updateConsumedInsets()
                }
                // The visited node's subtree is skipped, so deeper nodes are not reached by this
                // pass.
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                // Take the consumed insets of the nearest ancestor node and stop.
                val node = target as InsetsConsumingModifierNode
                owner.insets = node.consumedInsets
                // Returning false ends the walk after the first node visited.
                false
            }
        }
    }
}
