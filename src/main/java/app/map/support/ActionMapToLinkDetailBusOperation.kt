/*
 * Directions to the bus stop's operation status: actionId is that destination's id, and arguments
 * puts each of the five strings into a new Bundle under its own property name, built afresh on
 * every read.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The map's way to a bus stop's operation status (linkDetailBusOperationFragment) with its five arguments. */
data class ActionMapToLinkDetailBusOperation(
    val nodeId: String,
    val spotName: String,
    val trsType: String,
    val spotLat: String,
    val spotLng: String,
) : NavDirections {
    override val actionId: Int get() = R.id.linkDetailBusOperationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("nodeId", nodeId)
            putString("spotName", spotName)
            putString("trsType", trsType)
            putString("spotLat", spotLat)
            putString("spotLng", spotLng)
        }
}
