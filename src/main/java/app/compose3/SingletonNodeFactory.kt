/*
 * A single stateless node element: create builds a new AppDetail2, update changes nothing, and
 * equality is identity, so it only equals itself.
 */
package app.compose3

import app.state.CompositionUtils
import uinode.NodeElement

object SingletonNodeFactory : NodeElement<AppDetail2>() {
    override fun create(): AppDetail2 {
        return AppDetail2()
    }

    override fun update(node: AppDetail2) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return CompositionUtils.identityHash(this)
    }
}
