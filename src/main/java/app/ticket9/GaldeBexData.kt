/*
 * Wraps GaldeBexPersonalInfo as a BffData payload; toString labels it Data.
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexData(
    val galdeBexPersonalInfo: GaldeBexPersonalInfo,
) : BffData {
    override fun toString(): String = "Data(galdeBexPersonalInfo=$galdeBexPersonalInfo)"
}
