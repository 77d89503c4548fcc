package app.walkthrough.lambdas

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import app.map.support.TicketBottomSheetInflater
import app.ticket.events.MultiActionFunction2
import tracing.CallTracer

class FragmentActionFunction(
    val fragment: Fragment,
    val switchIndex: Int
) : Function1<Any?, Any?> {

    /**
     * switchIndex decides both the fragment cast and what input must be: unused, a List, or a
     * View.
     */
    override operator fun invoke(input: Any?): Any? = when (switchIndex) {
        0 -> (fragment as WalkThroughFragment).run {
            viewModel.state.value
            // activity is null when the fragment is detached. In that case nothing is finished.
            activity?.finish()
            Unit
        }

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
