/*
 * Holds the navigation arguments for moving from the facility detail screen to the bus operation
 * screen. b packs the five string fields into a Bundle under keys equal to their property names,
 * and c returns the destination action id.
 */
package app.map.support

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

data class FacilityDetailToBusOperationAction(
    val nodeId: String,
    val spotName: String,
    val trsType: String,
    val spotLat: String,
    val spotLng: String
) : d0_2 {
    override fun b(): Bundle {
        return Bundle().apply {
            putString("nodeId", nodeId)
            putString("spotName", spotName)
            putString("trsType", trsType)
            putString("spotLat", spotLat)
            putString("spotLng", spotLng)
        }
    }

    override fun c(): Int {
        return R.id.action_facilityDetailFragment_to_LinkDetailBusOperationFragment
    }

    override fun toString(): String =
        "ActionFacilityDetailFragmentToLinkDetailBusOperationFragment(nodeId=$nodeId, spotName=$spotName, " +
            "trsType=$trsType, spotLat=$spotLat, spotLng=$spotLng)"
}
