package appsupport

import androidx.navigation.fragment.findNavController
import app.goout.ui.SuccessBrivoZoState
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

/** The home's my-station taps (written from its callers, the fragment's companion): the my-station list (adding a station) and the timetable. */
object MyStationNavigator {

    fun navigateToAdd(fragment: BrivoZoFragment) {
        fragment.findNavController().navigate(R.id.MyStationListFragment)
    }

    /** The timetable of the station that the home's panel shows first (nothing when no station is saved). */
    fun navigateToTimetable(fragment: BrivoZoFragment) {
        val station = (fragment.viewModel.uiStateFlow.value.myStationState as? SuccessBrivoZoState)
            ?.stations?.firstOrNull()?.detail?.station ?: return
        fragment.findNavController().navigate(
            ActionMyStationListFragmentToTimeTableFragment(
                station.id, station.nodeId, station.linkId, station.direction, station.nodeName, station.trsType
            )
        )
    }
}
