package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import injection.MyStationListDependency
import app.callbacks3.y2_2
import javax.inject.Inject
import app.ui8.ThemeAttrs.logViewWithLocation
import app.myroute.async.MyStationViewModel

@AndroidEntryPoint
@ExperimentalMaterialApi
@ExperimentalAnimationApi
class MyStationListFragment : Fragment() {
    /**
     * Hilt fills this field when the fragment attaches, so it is not ready before onAttach.
     */
    @Inject
    lateinit var dependency: MyStationListDependency

    /**
     * Scoped to this fragment, so the list state lasts only as long as this fragment is kept.
     */
    val viewModel by viewModels<MyStationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(y2_2.a)
        setContent {
            // myStationListDataList may be null, and then MyStationList receives null instead of a
            // State.
            val viewModelLivedata = viewModel.myStationListDataList?.observeAsState()
            MyStation2Theme {
                MyStationList(
                    myStationFacilityList = viewModelLivedata,
                    onAddStationClick = {
                        val action =
                            MyStationFragmentDirections.actionMystationfragmentToNearbyMyStationListActionFragment()
                        val navController = findNavController()
                        navController.navigate(action)
                    },
                    onEditStationClick = {
                        val action =
                            MyStationFragmentDirections.actionMyStationListFragmentToMyStationEditFragment()
                        val navController = findNavController()
                        navController.navigate(action)
                    },
                    onNodeSelected = {
                        val action =
                            MyStationFragmentDirections.actionMystationfragmentToMystationLinkDetail(
                                nodeId = it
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
        // Logged on every resume, not once per creation.
        logViewWithLocation(AnalyticsEvent.MYSTATION_ADD)
    }
}
