/*
 * Creates and updates Modifier.Node instances from a tag string. c builds a new p2_2 node holding
 * the tag, and d pushes the tag into an existing node. Equality and hashing use only the tag, so
 * elements with the same tag compare equal.
 */
package app.callbacks3

import androidx.compose.ui.Modifier
import i4.h1_2
import app.callbacks3.p2_2

internal class StringKeyElement(
    val tag: String
) : h1_2() {
    public override fun c(): Modifier.Node {
        return p2_2(tag)
    }

    public override fun d(node: Modifier.Node) {
        (node as p2_2).e1(tag)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKeyElement) return false
        return tag == other.tag
    }

    public override fun hashCode(): Int {
        return tag.hashCode()
    }
}
