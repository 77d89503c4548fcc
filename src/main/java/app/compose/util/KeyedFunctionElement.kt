/*
 * Modifier element that creates an OrientedSizeModifier from a layout state and an update block.
 * On update it overwrites both of those fields on the existing node.
 */
package app.compose.util

import androidx.compose.ui.node.ModifierNodeElement

private class KeyedFunctionElement(
    private val layoutState: CategoryCollectBlock,
    private val updateBlock: Function2<Any, Any, Any>,
    private val key: Any
) : ModifierNodeElement<OrientedSizeModifier>() {
    override fun create(): OrientedSizeModifier {
        return OrientedSizeModifier(layoutState, updateBlock)
    }

    override fun update(node: OrientedSizeModifier) {
        node.orientation = layoutState
        node.block = updateBlock
    }

    /**
     * Equality rests on the identity of layoutState and the equality of key; updateBlock is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class != other::class) return false

        other as KeyedFunctionElement

        return if (layoutState !== other.layoutState) false else key == other.key
    }

    /**
     * Hashes layoutState, a constant and key, so elements that compare equal share a hash.
     */
    override fun hashCode(): Int {
        var result = layoutState.hashCode()
        // A constant false flag is part of the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
