/*
 * Navigation request from the map screen to the bus operation detail screen; all five values,
 * coordinates included, travel as strings under keys that match their property names.
 */
package app.map.support

import android.os.Bundle
import jp.co.toyota.myroute.R

data class ActionMapFragmentToLinkDetailBusOperationFragment(
    val nodeId: String,
    val spotName: String,
    val trsType: String,
    val spotLat: String,
    val spotLng: String
) : androidx.navigation.NavDirections {
    override val actionId: Int = R.id.action_mapFragment_to_LinkDetailBusOperationFragment

    override val arguments: Bundle
        get() {
            // A new bundle is built on every read of arguments, so separate reads never share one
            // instance.
            val bundle = android.os.Bundle()
            bundle.putString("nodeId", nodeId)
            bundle.putString("spotName", spotName)
            bundle.putString("trsType", trsType)
            bundle.putString("spotLat", spotLat)
            bundle.putString("spotLng", spotLng)
            return bundle
        }
}
