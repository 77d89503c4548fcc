/*
 * Wraps one GaldeBexApplicationCheck result so it can be handled as BffData.
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexApplicationCheckData(
    val galdeBexApplicationCheck: GaldeBexApplicationCheck,
) : BffData {
    // Uses the schema's type name.
    override fun toString(): String = "Data(galdeBexApplicationCheck=$galdeBexApplicationCheck)"
}
