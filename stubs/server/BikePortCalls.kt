// Stand-in for the bike share's port server (rdbs/graphql, which can't be had): each bike port's details and the bikes
// docked there, answered from the stand-in's own ports and bikes.
package server

class BikePortCalls(private val data: StandInData, private val ticketUse: TicketUseCalls) {
    /** The bikes docked at each bike port facility (type 101), by facility id. */
    private val dockedBikes = mapOf("f4" to listOf("YKH00201", "YKH00202"), "f5" to listOf("YKH00301"))

    /**
     * query PortInfo(filter {portId}): the port's name and hours, the bikes docked there that no reservation not yet ended
     * holds, and the free docks; an unknown port is refused.
     */
    fun portInfo(filter: Map<String, Any?>): Map<String, Any?> {
        val port = data.facilities.firstOrNull { it[0] == filter["portId"] && it[1] == "101" }
            ?: return mapOf("procCode" to "101", "procMsg" to "No such port.")
        val docked = dockedBikes[port[0]].orEmpty()
        val free = docked.filterNot { ticketUse.bikeHeld(it) }
        return mapOf(
            "procCode" to "000", "procMsg" to null, "procMsgTitle" to null, "portId" to port[0], "portName" to port[2],
            "payMeansCode" to "1", "bizName" to "Bike Share Tokyo", "openingHours" to "24 hours",
            "avlCycle" to free.size.toString(), "avlParking" to (PORT_DOCKS - docked.size).toString(), "displayTime" to "",
            "bicycleInfoList" to free.map { mapOf("bikeId" to it, "bikeBatteryLevelIconURL" to "", "bikeCSATypeIconURL" to "", "bikeCSAType" to "1") },
            "privacyPolicyList" to emptyList<Any>(), "serviceAreaList" to emptyList<Any>(),
        )
    }

    companion object {
        /** The docks of each port. */
        private const val PORT_DOCKS = 10

        const val SCHEMA = """
type Query { portInfo(filter: GetBffDocomoBSPortInfoRequestEntity!): PortInfo }
input GetBffDocomoBSPortInfoRequestEntity { portId: String! }
type PortInfo { procCode: String! procMsg: String procMsgTitle: String portId: String portName: String payMeansCode: String bizName: String
  openingHours: String avlCycle: String avlParking: String displayTime: String bicycleInfoList: [PortBicycle]
  privacyPolicyList: [PortText] serviceAreaList: [PortText] }
type PortBicycle { bikeId: String bikeBatteryLevelIconURL: String bikeCSATypeIconURL: String bikeCSAType: String }
type PortText { text: String replaceList: [PortLink] }
type PortLink { link: String url: String }
"""
    }
}
