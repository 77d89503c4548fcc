/*
 * Carries a BffMapSearchTop result as BffData, printed under the shorter Data label.
 */
package app.ticket2

import app.bff.param.BffData

data class BffMapSearchTopData(
    val bffMapSearchTop: BffMapSearchTop
) : BffData {
    override fun toString(): String {
        return "Data(bffMapSearchTop=" + bffMapSearchTop + ")"
    }
}
