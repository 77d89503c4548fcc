/*
 * Maps one port answer into the bike-share port in a single call with no shared state; the nested
 * lists (bikes, privacy policy texts, service area texts and their link lists) are each mapped
 * element by element.
 */
package app.ui7

import app.bicycle.ReplaceInfo2
import app.bicycle.ReplaceItem2
import app.portinfo.PortInfo
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo

/**
 * The port query's answer as the bike-share screens' port: a missing string becomes "", a missing
 * or unreadable count 0, and entries that are null are dropped.
 */
fun PortInfo.toBicyclePortInfo(): BicyclePortInfo {
    // A count such as "12" becomes 12, while "12 bikes" or "" gives 0, because toIntOrNull returns
    // null for them.
    return BicyclePortInfo(
        portId = portId ?: "",
        portName = portName ?: "",
        payMeansCode = payMeansCode ?: "",
        bizName = bizName ?: "",
        openingHours = openingHours ?: "",
        avlCycle = avlCycle?.toIntOrNull() ?: 0,
        avlParking = avlParking?.toIntOrNull() ?: 0,
        displayTime = displayTime ?: "",
        bicycleInfoList = bicycleInfoList.orEmpty().filterNotNull().map {
            // The arguments go by position: bike id, battery icon URL, type icon URL, then type.
            BicycleInfo(it.bikeId ?: "", it.bikeBatteryLevelIconUrl ?: "", it.bikeCsaTypeIconUrl ?: "", it.bikeCsaType ?: "")
        },
        privacyPolicyList = privacyPolicyList.orEmpty().filterNotNull().map { policy ->
            ReplaceInfo2(policy.text ?: "", policy.replaceList.orEmpty().filterNotNull().map { ReplaceItem2(it.link ?: "", it.url ?: "") })
        },
        serviceAreaList = serviceAreaList.orEmpty().filterNotNull().map { area ->
            ReplaceInfo2(area.text ?: "", area.replaceList.orEmpty().filterNotNull().map { ReplaceItem2(it.link ?: "", it.url ?: "") })
        },
    )
}
