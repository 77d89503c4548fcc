/*
 * Describes moving from the list screen to the timetable screen. It uses the same six keys and
 * types as the link-detail version, and only the action id returned by c() differs.
 */
package app.mystation.ui2

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

data class ActionMyStationListFragmentToTimeTableFragment(val routeNo: Int, val nodeId: String, val linkId: String, val direction: String, val fieldName: String, val trsType: String) : d0_2 {
    override fun c(): Int =
        R.id.action_MyStationListFragment_to_timeTableFragment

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
