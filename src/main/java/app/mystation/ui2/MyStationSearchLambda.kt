/*
 * Gives MyStationSearchFragment a one-argument callback whose action depends on mode. One class
 * handles a station tap, a clear click and a back click, and every branch returns Unit.
 */
package app.mystation.ui2

import android.view.View
import android.widget.EditText
import app.core2.AnalyticsTracker
import androidx.navigation.fragment.findNavController
import app.route.model.StationDetail
import app.ui7.ClickTracker
import app.ui8.EventLogger
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import kotlin.collections.w_2
import kotlin.jvm.functions.Function1

// Mode 0 opens the tapped station, mode 1 clears the search text, any other mode goes back.
class MyStationSearchLambda(val fragment: MyStationSearchFragment, val mode: Int) : Function1<Any?, Any> {
    public override fun invoke(p0: Any?): Any {
        when (mode) {
            0 -> {
                // p0 must be a StationDetail in this mode and a View in the others, or the cast
                // throws ClassCastException.
                val station = p0 as StationDetail
                EventLogger.logEventWithId("tap_mystation_search_station", station.nodeName, station.nodeId)
                val nodeId = station.nodeId
                val nodeName = station.nodeName
                val trsType = station.trsType
                // The station's nodeName becomes the spotName argument of the link-detail screen.
                val directions = ActionMyStationSearchFragmentToLinkDetailFragment(nodeId, nodeName, trsType)
                fragment.findNavController().navigate(directions)
                return Unit
            }
            1 -> {
                val view = p0 as View
                ClickTracker.track(arrayOf<Any>(fragment, view))
                // mBinding must be non-null, so this branch works only while the fragment's
                // binding is set.
                val binding = fragment.mBinding!!
                (binding.header.commonHeaderInput as EditText).setText("")
                return Unit
            }
            else -> {
                val view = p0 as View
                ClickTracker.track(arrayOf<Any>(fragment, view))
                val params = w_2.f<String, Any>()
                h_2.D(arrayOfNulls<Any>(0))
                AnalyticsTracker.logEvent("tap_mystation_search_back", params)
                // The back event is logged before popping, so it is recorded even when
                // popBackStack finds nothing to pop.
                fragment.findNavController().popBackStack()
                return Unit
            }
        }
    }
}
