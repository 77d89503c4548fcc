/*
 * Works like FunctionNodeElement but allows a null block, which reaches the GaldeBexStatus node
 * unchanged at creation and on update.
 */
package ui.node.elements

import node.ModifierNodeElement

/**
 * A specialization of the [FunctionNodeElement] that supports the lambda block being
 * null.
 */
internal class NullableFunctionNodeElement(private val block: ((Any?, Any?) -> Unit)?) : ModifierNodeElement<GaldeBexStatus>() {
    override fun create(): GaldeBexStatus {
        return GaldeBexStatus(block)
    }

    override fun update(node: GaldeBexStatus) {
        node.updateBlock(block)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableFunctionNodeElement) return false

        // Two elements whose blocks are both null compare equal.
        return block === other.block
    }

    override fun hashCode(): Int {
        // A null block hashes to 0, which matches equals treating two nulls as equal.
        return block?.hashCode() ?: 0
    }
}
