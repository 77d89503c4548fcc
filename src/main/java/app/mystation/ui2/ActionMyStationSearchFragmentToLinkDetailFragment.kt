package app.mystation.ui2

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * Carries the values for opening the link-detail screen from search, which are the same three keys
 * that MyStationLinkDetailFragmentArgs.fromBundle requires.
 */
data class ActionMyStationSearchFragmentToLinkDetailFragment(val nodeId: String, val spotName: String, val trsType: String) : d0_2 {
    override fun c(): Int =
        R.id.action_MyStationSearchFragment_to_LinkDetailFragment

    override fun b(): Bundle {
        val bundle = Bundle()
        bundle.putString("nodeId", nodeId)
        bundle.putString("spotName", spotName)
        bundle.putString("trsType", trsType)
        return bundle
    }
}
