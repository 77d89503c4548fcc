/*
 * Writes to a shared int holder, picked by type: ad width, ad height once, or a raw Int.
 */
package app.ui.draw

import layout.AdData
import runtime.snapshot.IntValueHolder

class IntValueUpdater(private val intval: IntValueHolder, private val type: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(type) {
            0 -> {
                intval.intValue = (p1 as AdData).size.width
            }
            1-> {
                // The height is written only while the holder is still 0.
                if (intval.intValue == 0) intval.intValue = (p1 as AdData).size.height
            }
            2 -> {
                intval.intValue = p1 as Int
            }
            else -> {
                intval.intValue = (p1 as AdData).size.width
            }
        }
    }
}
