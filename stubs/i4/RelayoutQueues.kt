// i4: Compose UI's layout node and its relayout passes under their renamed names (l0_2 = LayoutNode, y_2 = the pass a node is queued for, k2 = a queue's node set); LayoutNode is internal in the served Compose UI, so these are plain stand-ins for the relayout queues of app.messaging.MultiTypeHolder (kind 15).
package i4

/** A layout node; M is its lookahead root, null outside a lookahead scope. */
class l0_2 {
    @JvmField var M: l0_2? = null
}

enum class y_2 { Measurement, LookaheadMeasurement, Placement, LookaheadPlacement }

/** The nodes of one relayout queue, in the order they were queued. */
class k2 : LinkedHashSet<l0_2>()
