/*
 * Pairs a required procCode and an optional msg with a required SettingInfo.
 */
package app.ticket9

data class GaldeBexSettingInfo(
        val procCode: String,
        val msg: String?,
        val settingInfo: SettingInfo
)
