/*
 * Each ZIndexNode is built from, or updated to, this element's zIndex. Equal zIndex values give
 * equal elements.
 */
package ui.modifier

import androidx.compose.ui.node.ModifierNodeElement

private data class ZIndexElement(val zIndex: Float) : ModifierNodeElement<ZIndexNode>() {
    override fun create() = ZIndexNode(zIndex)
    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }
}
