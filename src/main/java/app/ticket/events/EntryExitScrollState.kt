/*
 * Holds the initial and maximum offsets and the LazyListState for a nested scroll. Each instance
 * builds s2.j1_2 from initialOffset and a GroupItemListener wrapping itself. SAVER is shared by
 * all instances.
 */
package app.ticket.events

data class EntryExitScrollState(
    val initialOffset: Float,
    val maxOffset: Float,
    val lazyListState: androidx.compose.foundation.lazy.LazyListState
) {
    /**
     * This is built per instance, so copy() produces a fresh one from the copied initialOffset.
     */
    val offsetAnimatable = s2.j1_2(initialOffset)

    val nestedScrollState = GroupItemListener(this)

    /**
     * The text prints a different class name from this type's own.
     */
    override fun toString(): String =
        "EntryExitUsingTicketScreenNestedScrollState(initialOffset=" + initialOffset + ", maxOffset=" + maxOffset +
            ", lazyListState=" + lazyListState + ")"

    companion object {
        @JvmField
        val SAVER: na.u_2 = g3.k.b(fz.n_2(t4.z_2(29), 3), f00.n_2(t4.a0_2(28), 3))
    }
}
