/*
 * Describes moving from the link-detail screen to the timetable screen. c() supplies the action
 * id, and b() packs the six route values into a Bundle.
 */
package app.mystation.ui2

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

data class ActionMyStationLinkDetailFragmentToTimeTableFragment(val routeNo: Int, val nodeId: String, val linkId: String, val direction: String, val fieldName: String, val trsType: String) : d0_2 {
    override fun c(): Int =
        R.id.action_MyStationLinkDetailFragment_to_timeTableFragment

    /**
     * Builds a new Bundle on every call: routeNo goes in as an Int and the other five values as
     * Strings.
     */
    override fun b(): Bundle {
        val bundle = Bundle()
        bundle.putInt("routeNo", routeNo)
        bundle.putString("nodeId", nodeId)
        bundle.putString("linkId", linkId)
        bundle.putString("direction", direction)
        bundle.putString("fieldName", fieldName)
        bundle.putString("trsType", trsType)
        return bundle
    }
}
