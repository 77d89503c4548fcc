/*
 * Decides whether a pointer position falls inside a target's on-screen rectangle. It returns false
 * whenever the target node or its layout's tail node is detached.
 */
package ui.drag;

import ui.drag.i_2;
import node.NodeCoordinator;
import node.NodeUtils;

public abstract class LayoutHitTest {
    public static final boolean containsOffset(i_2 target, long pointerPosition) {
        if (target.node.isAttached) {
            NodeCoordinator coordinator = NodeUtils.requireLayoutNode(target).nodes.coordinator;
            if (coordinator.tailNode.isAttached) {
                // Mapping the coordinator's local origin to root coordinates gives the top-left
                // corner, packed like the pointer as two float bit patterns.
                long position = coordinator.localToRoot(0x0L);
                float left = Float.intBitsToFloat((int) (position >> 0x20L));
                float top = Float.intBitsToFloat((int) (position & 0xffffffffL));
                // The size halves are read as plain ints rather than float bits and added to the
                // corner. Edges are inclusive, so a target 10 wide at left 0 accepts x = 10.
                float right = left + ((int)(target.size >> 0x20L));
                float bottom = top + ((int)(target.size & 0xffffffffL));
                float pointerX = Float.intBitsToFloat((int) (pointerPosition >> 0x20L));
                if (left <= pointerX && pointerX <= right) {
                    float pointerY = Float.intBitsToFloat((int) (pointerPosition & 0xffffffffL));
                    if (top <= pointerY && pointerY <= bottom) return true;
                }
            }
        }
        return false;
    }
}
