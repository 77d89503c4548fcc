/*
 * Holds an AnimationSpec as a fade with alpha fixed at 0.0; equality and hash depend only on that
 * spec, and the alpha term is a constant in each.
 */
package animation3

import animation.AnimationSpec

internal class FadeSpec(val animationSpec: AnimationSpec) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is FadeSpec
            && 0.0f.compareTo(0.0f) == 0
            && animationSpec == other.animationSpec)
    }

    override fun hashCode(): Int {
        val alpha = 0.0f.hashCode()
        return alpha * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=" + animationSpec + ")"
    }
}
