// d4: f_2 = R8's merged class whose kind 25 is a relayout queue of Compose UI (its node set e, c = add); a plain stand-in, as the layout node it queues (i4.l0_2) is internal in the served Compose UI.
package d4

class f_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField val e = i4.k2()

    fun c(node: i4.l0_2) {
        e.add(node)
    }
}
