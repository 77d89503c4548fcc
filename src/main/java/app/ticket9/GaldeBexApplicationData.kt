/*
 * Wraps one GaldeBexApplicationDetail as BffData, and toString prints it inside Data(...).
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexApplicationData(
    val galdeBexApplicationDetail: GaldeBexApplicationDetail,
): BffData {
    override fun toString(): String =
        "Data(galdeBexApplicationDetail=$galdeBexApplicationDetail)"
}
