/*
 * Describes a LifecycleNode by a holder and three lambdas. create builds a node from them, and
 * update hands each one to an existing node, the holder first, so the node moves its registration
 * before the lambdas change. Equality compares all four by reference, so two new lambda instances
 * make elements unequal even when they behave alike.
 */
package ui.node.elements

import ui.geometry.Rect2
import layout.Descriptor
import node.ModifierNodeElement

/**
 * Element that creates a [LifecycleNode] from a holder and three callbacks and passes them
 * to the node on [update].
 */
internal class MultiFieldNodeElement(
    private val holder: FailureDetail,
    private val inputHandler: suspend () -> Unit,
    private val suspendLambda: suspend () -> Unit,
    private val block: (Descriptor) -> Rect2?
) : ModifierNodeElement<LifecycleNode>() {
    override fun create(): LifecycleNode {
        return LifecycleNode(holder, inputHandler, suspendLambda, block)
    }

    override fun update(node: LifecycleNode) {
        // updateHolder clears the old holder's node and sets the new holder's state from whether
        // the node is attached now.
        node.updateHolder(holder)
        node.updateInputHandler(inputHandler)
        node.updateSuspendLambda(suspendLambda)
        node.updateBlock(block)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiFieldNodeElement) return false

        if (holder !== other.holder) return false
        if (inputHandler !== other.inputHandler) return false
        if (suspendLambda !== other.suspendLambda) return false
        if (block !== other.block) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal elements,
     * which share references, get equal hashes.
     */
    override fun hashCode(): Int {
        var result = holder.hashCode()
        result = 31 * result + inputHandler.hashCode()
        result = 31 * result + suspendLambda.hashCode()
        result = 31 * result + block.hashCode()
        return result
    }
}
