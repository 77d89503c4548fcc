package app.ui7

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R

/** Opens a station's link detail (MyStationLinkDetailFragment: its lines and timetables) for the node, its name and transport type. */
fun navigateToMyStationLinkDetail(fragment: Fragment, nodeId: String, spotName: String, trsType: String) {
    fragment.findNavController().navigate(
        R.id.MyStationLinkDetailFragment,
        bundleOf("nodeId" to nodeId, "spotName" to spotName, "trsType" to trsType),
    )
}
