/*
 * Joins two modifiers so that elements are seen in order: the result of folding outer becomes the
 * initial value for folding inner. all stops early when outer fails.
 */
package ui.modifier

import androidx.compose.ui.Modifier

/**
 * A [Modifier] made of two modifiers; folding visits [outer] before [inner].
 */
class CombinedModifier(
    private val outer: Modifier,
    private val inner: Modifier
) : Modifier {
    override fun <R> fold(initial: R, operation: (R, ModifierElement) -> R): R =
        inner.fold(outer.fold(initial, operation), operation)

    override fun all(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    /**
     * Weighting inner by 31 makes the hash depend on order, in line with the order-sensitive
     * equals.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String = "[${fold("", ModifierJoiner::invoke)}]"
}
