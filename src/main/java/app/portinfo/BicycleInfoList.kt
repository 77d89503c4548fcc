/*
 * One bicycle entry within a port result; every field may be null.
 */
package app.portinfo

data class BicycleInfoList(
    val bikeId: String?,
    val bikeBatteryLevelIconUrl: String?,
    val bikeCsaTypeIconUrl: String?,
    val bikeCsaType: String?
)
