package app.map.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import app.ticket.events.MultiActionFunction2
import tracing.CallTracer

/**
 * Outside the build: app.walkthrough.lambdas.FragmentActionFunction's map kinds (1: the bottom sheet's ticket list,
 * else: the map's click), moved here as they stood; MainMapBottomSheetFragment and MainMapFragment are in no file.
 * Nothing constructs it.
 */
class MainMapFragmentActions(
    val fragment: Fragment,
    val switchIndex: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? = when (switchIndex) {
        1 -> (fragment as MainMapBottomSheetFragment).run {
            val list = input as List<*>
            updateTabBadge(
                (binding.searchAgainButton as TabLayout).h(1), list.size
            )
            (binding.toolbar as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.toolbar as RecyclerView).adapter =
                MultiTypeAdapter(list, TicketBottomSheetInflater.INSTANCE, MultiActionFunction2(this, 15))
            Unit
        }

        else -> (fragment as MainMapFragment).run {
            val view = input as View
            CallTracer.trace(arrayOf(this, view))
            binding.handleClick()
            Unit
        }
    }
}
