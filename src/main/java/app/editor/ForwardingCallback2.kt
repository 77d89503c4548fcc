/*
 * Hands one untyped value to one of four optional listeners on a SectionCallbacks, chosen once by
 * target: 0 treats it as a map, 1 as a ParentSectionAdapter, 2 as NearMissAndShelterInfo, and any
 * other number as an Int.
 */
package app.editor

import app.banner.NearMissAndShelterInfo

/** Passes the received value on to the listener of [callbacks] selected by [target]. */
class ForwardingCallback2(
    private val callbacks: SectionCallbacks,
    private val target: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A value of the wrong type throws ClassCastException at the cast. A listener left null
        // makes the call do nothing.
        when (target) {
            0 -> {
                val map = value as HashMap<*, *>
                callbacks.mapListener?.invoke(map)
            }

            1 -> {
                val adapter = value as ParentSectionAdapter
                callbacks.adapterListener?.invoke(adapter)
            }

            2 -> {
                val nearMissAndShelterInfo = value as NearMissAndShelterInfo
                callbacks.nearMissAndShelterListener?.invoke(nearMissAndShelterInfo)
            }

            else -> {
                val number = value as Int
                callbacks.numberListener?.invoke(number)
            }
        }
    }
}
