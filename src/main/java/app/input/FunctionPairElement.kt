/*
 * Compose modifier element holding two optional key-event callbacks. create builds a KeyInputNode
 * from them, and update passes the current callbacks to an existing node through e1 and f1.
 */
package app.input

import androidx.compose.ui.node.ModifierNodeElement

internal class FunctionPairElement(
    val onFirst: ((KeyEventWrapper) -> Boolean)?,
    val onSecond: ((KeyEventWrapper) -> Boolean)?,
) : ModifierNodeElement<KeyInputNode>() {


    override fun create() = KeyInputNode(onFirst, onSecond)


    override fun update(node: KeyInputNode) {
        node.e1(onFirst)
        node.f1(onSecond)
    }


    /**
     * Callbacks are compared by reference, so a new lambda instance counts as a different element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionPairElement) return false
        if (this.onFirst !== other.onFirst) return false
        return onSecond === other.onSecond
    }

    override fun hashCode(): Int {
        var result = onFirst?.hashCode() ?: 0
        result = 31 * result + (onSecond?.hashCode() ?: 0)
        return result
    }

}
