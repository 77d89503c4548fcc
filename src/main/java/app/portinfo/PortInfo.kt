/*
 * Holds one port's result as nullable strings plus three nullable lists whose elements may also be
 * null. Its field names match the selection set in PortInfoQuery's document, including the
 * bicycle, privacy policy and service area lists.
 */
package app.portinfo

data class PortInfo(
    val procCode: String?,
    val procMsg: String?,
    val procMsgTitle: String?,
    val portId: String?,
    val portName: String?,
    val payMeansCode: String?,
    val bizName: String?,
    val openingHours: String?,
    val avlCycle: String?,
    val avlParking: String?,
    val displayTime: String?,
    val bicycleInfoList: List<BicycleInfoList?>?,
    val privacyPolicyList: List<PrivacyPolicyList?>?,
    val serviceAreaList: List<ServiceAreaList?>?
)
