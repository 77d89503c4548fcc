package ui.node.elements

import node.ModifierNodeElement

/**
 * Element that creates a [Banner] node for [block] and passes the block to the node on [update].
 */
internal class FunctionNodeElement(private val block: (Any?, Any?) -> Unit) : ModifierNodeElement<Banner>() {
    override fun create(): Banner {
        return Banner(block)
    }

    override fun update(node: Banner) {
        node.updateBlock(block)
    }

    /**
     * Elements are equal only when they hold the same lambda instance, so a newly created lambda
     * always counts as a change and leads to update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false

        return block === other.block
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the block.
        return block.hashCode()
    }
}
