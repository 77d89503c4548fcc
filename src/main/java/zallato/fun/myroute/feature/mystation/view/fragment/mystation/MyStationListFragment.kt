/*
 * Shows the saved stations in a ComposeView and turns the list's three actions into navigation.
 * The view model's uiStateFlow is collected as Compose state and handed to MyStationList. Adding
 * opens the station search, editing opens the sort screen, and selecting a node builds a timetable
 * action from that saved station's fields. onResume logs the screen view.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import injection.MyStationListDependency
import androidx.compose.ui.platform.ViewCompositionStrategy
import javax.inject.Inject
import app.ui8.ThemeAttrs.logViewWithLocation
import app.myroute.async.MyStationViewModel
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import jp.co.toyota.myroute.R

@AndroidEntryPoint
@ExperimentalMaterialApi
@ExperimentalAnimationApi
class MyStationListFragment : HiltBaseFragment() {
    @Inject
    lateinit var dependency: MyStationListDependency

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes but is cleared
     * when the fragment is finally removed.
     */
    val viewModel by viewModels<MyStationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view, not when the ComposeView leaves the
        // window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The saved stations as the view model holds them, with its callbacks.
            val viewModelLivedata = viewModel.uiStateFlow.collectAsState()
            MyStation2Theme {
                // Each callback looks up the NavController at tap time, not when the content is
                // built. The timetable action gets the saved station's own id as its first
                // argument, where the line-detail screen passes -1.
                MyStationList(
                    myStationFacilityList = viewModelLivedata,
                    onAddStationClick = {
                        // The station search, which lists the nearby stations first.
                        val navController = findNavController()
                        navController.navigate(R.id.myStationSearchFragment)
                    },
                    onEditStationClick = {
                        val navController = findNavController()
                        navController.navigate(R.id.MyStationSortFragment)
                    },
                    onNodeSelected = {
                        // The saved station's timetable.
                        val station = it.detail.station
                        val action = ActionMyStationListFragmentToTimeTableFragment(
                            station.id, station.nodeId, station.linkId, station.direction, station.nodeName, station.trsType
                        )
                        val navController = findNavController()
                        navController.navigate(action)
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the search, sort and timetable screens.
        logViewWithLocation(AnalyticsEvent.MYSTATION_ADD)
    }
}
