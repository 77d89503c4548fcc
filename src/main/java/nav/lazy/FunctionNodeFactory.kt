/*
 * Wraps a callback as a modifier element: create builds a ClickableNode with it, and update passes
 * the current callback to an existing node.
 */
package nav.lazy

import node.ModifierNodeElement

private class FunctionNodeFactory(private val factory: () -> Unit) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode = ClickableNode(factory)

    override fun update(node: ClickableNode) {
        node.setOnClick(factory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares by identity, so two lambdas that behave the same but are different instances
        // are unequal.
        return other is FunctionNodeFactory && factory === other.factory
    }

    override fun hashCode(): Int = factory.hashCode()
}
