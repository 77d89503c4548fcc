/*
 * Marker interface with no members of its own, tagging drag targets as a kind of Descriptor.
 */
package ui.drag;

import node.Descriptor;

public interface DragTarget extends Descriptor {
}
