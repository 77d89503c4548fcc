package app.ui.node

import node.ModifierNodeElement

/**
 * Modifier element that creates and updates an [IndexedCollector] holding [block].
 *
 * Two elements are equal only when they hold the same [block] instance.
 */
internal class LambdaNodeElement(
    internal val block: (IndexedCollector) -> Unit,
) : ModifierNodeElement<IndexedCollector>() {

    override fun create(): IndexedCollector = IndexedCollector().apply {
        this.block = this@LambdaNodeElement.block
    }

    /**
     * Existing nodes get the new block in place instead of being recreated.
     */
    override fun update(node: IndexedCollector) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaNodeElement) return false
        // Lambdas compare by identity, so a freshly created lambda always makes the element
        // unequal and triggers update.
        return block === other.block
    }

    /**
     * Equal elements share one block instance, so their hashes match.
     */
    override fun hashCode(): Int = block.hashCode()
}
