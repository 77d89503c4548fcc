/*
 * A Compose modifier element that keeps routeLambda on a ContentHost node. create sets it on a new
 * node, and update replaces it on the reused node and then calls n_2.l with that node.
 */
package app.state

import androidx.compose.ui.node.ModifierNodeElement
import app.compose3.RouteLambda
import i4.n_2

class StateSaver(
    val routeLambda: RouteLambda,
) : ModifierNodeElement<ContentHost>() {

    override fun create(): ContentHost {
        return ContentHost().apply {
            this.content = routeLambda
        }
    }

    override fun update(node: ContentHost) {
        node.content = routeLambda
        n_2.l(node)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateSaver) return false
        // Equality is by lambda identity, so passing a new lambda instance makes Compose treat the
        // element as changed and call update.
        return routeLambda === other.routeLambda
    }

    override fun hashCode(): Int {
        return routeLambda.hashCode()
    }

}
