/*
 * A modifier element that builds a FacilityDetailNode from target and flag and writes both back
 * into an existing node on update. equals compares exactly these two fields, and hashCode mixes
 * both of them.
 */
package app.query

import androidx.camera.core.impl.e_2
import ui.modifier.core.ModifierNodeElement

class NodeElement(val target: AdItemKey,  val flag: Boolean) : ModifierNodeElement<FacilityDetailNode>() {
    override fun createNode(): FacilityDetailNode = FacilityDetailNode(target, flag)
    override fun updateNode(node: FacilityDetailNode) {
        node.setTarget(target)
        node.setFlag(flag)
    }

    override fun hashCode(): Int {
        var result = target.hashCode() * 31
        result = e_2.e(result, 31, false)
        return flag.hashCode() + result
    }

    override fun equals(other: Any?): Boolean = other is NodeElement && target == other.target && flag == other.flag
}
