package app.portinfo

/**
 * Fields match the bicycleInfoList selection in PortInfoQuery.document; each may be null.
 */
data class BicycleInfoList(
    val bikeId: String?,
    val bikeBatteryLevelIconURL: String?,
    val bikeCSATypeIconURL: String?,
    val bikeCSAType: String?
)
