/*
 * Modifier element that wraps a single callback in a Descriptor node and compares elements by the
 * identity of that callback.
 */
package app.compose.util

import androidx.compose.ui.node.ModifierNodeElement

private class LambdaModifierElement(
    private val callback: (Any) -> Any
) : ModifierNodeElement<Descriptor>() {
    override fun create(): Descriptor {
        val descriptor = Descriptor()
        descriptor.callback = callback
        return descriptor
    }

    override fun update(node: Descriptor) {
        // The reference check skips the field write when the same lambda instance arrives again.
        if (callback !== node.callback) {
            node.callback = callback
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is LambdaModifierElement && other.callback === callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
