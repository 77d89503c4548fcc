/*
 * Wraps one GaldeBexSettingInfo as BffData, and toString prints it inside Data(...).
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexSettingWrapper(
    val galdeBexSettingInfo: GaldeBexSettingInfo,
): BffData {
    override fun toString(): String =
        "Data(galdeBexSettingInfo=$galdeBexSettingInfo)"
}
