/*
 * Singleton modifier element that builds a new RefreshRoutesContinuation on each create call and
 * leaves existing nodes untouched on update.
 */
package app.ui.node

import node.ModifierNodeElement

/**
 * Stateless element; its nodes need no update.
 */
public object DefaultNodeElement : ModifierNodeElement<RefreshRoutesContinuation>() {

    override fun create(): RefreshRoutesContinuation = RefreshRoutesContinuation()

    override fun update(node: RefreshRoutesContinuation) = Unit

    /**
     * Identity equality is enough, since this object has only one instance.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int {
        return 1_739_042_953
    }
}
