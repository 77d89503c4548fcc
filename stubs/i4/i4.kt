// i4: androidx.compose.ui.node under renamed names (ComposeUiNode's companion, a ModifierNodeElement with renamed members; h_2 itself is h_2.java).
package i4

import androidx.compose.ui.Modifier

/** ComposeUiNode's companion under the names app/ui/compose4's layouts use. */
object ComposeUiNodeCompanion {
    @JvmField val nodeFactory = h_2.b
    @JvmField val setMeasurePolicy = h_2.f
    @JvmField val setLocals = h_2.e
    @JvmField val setCompositeKeyHash = h_2.g
    @JvmField val setModifier = h_2.d
}

/** ModifierNodeElement whose create and update carry their renamed names c and d. */
abstract class h1_2 : androidx.compose.ui.node.ModifierNodeElement<Modifier.Node>() {
    abstract fun c(): Modifier.Node
    abstract fun d(node: Modifier.Node)
    override fun create(): Modifier.Node = c()
    override fun update(node: Modifier.Node) = d(node)
}
