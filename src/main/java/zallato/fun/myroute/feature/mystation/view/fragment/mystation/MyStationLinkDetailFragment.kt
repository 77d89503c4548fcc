/*
 * Shows one station's lines in a Compose header hosted inside an inflated, view-bound layout, and
 * opens a line's timetable when one of its directions is tapped. onCreateView binds the layout and
 * sets the header's Compose content, which collects the view model's uiStateFlow as state and
 * passes it, with selectedPosition and onDestinationClick, to FacilityDetail. onViewCreated
 * collects the same flow again while the view is at least STARTED, but only writes the line count
 * to PerfLogger. The navigation arguments supply nodeId and trsType, which onResume uses for
 * analytics and onDestinationClick uses for the timetable action.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.events.AnalyticsEvent
import ui.binding.ConstraintRootBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.mystation.ui2.ActionMyStationLinkDetailFragmentToTimeTableFragment
import app.mystation.ui2.MyStationLinkDetailFragmentArgs
import app.ui8.EventLogger
import myroute.data.DestinationInfo
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import app.ui8.ThemeAttrs.logViewWithLocation
import app.myroute.async.FacilitySearchViewModel

@ExperimentalMaterialApi
@ExperimentalAnimationApi
@AndroidEntryPoint
class MyStationLinkDetailFragment : HiltBaseFragment() {

    /**
     * Backing field for the binding: set in onCreateView and cleared in onDestroyView, so the
     * fragment keeps no views while it sits on the back stack without one.
     */
    private var _binding: ConstraintRootBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so use it only
     * inside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this screen: the view model reads the station from this screen's arguments.
     */
    private val viewModel by viewModels<FacilitySearchViewModel>()
    private val args by navArgs<MyStationLinkDetailFragmentArgs>()
    /**
     * Because this is a val, every tap passes -1 both to FacilityDetail and as the first timetable
     * argument.
     */
    private val selectedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConstraintRootBinding.bind(
            inflater.inflate(R.layout.fragment_mystation_link_detail, container, false)
        )
        binding.headerLayout.apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment,
            // which can outlive its view on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Read during composition. If no owner is provided, the safe calls below make the
                // back tap do nothing.
                val localBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
                // The lines of this screen's station, as the view model loads them.
                val viewModelLinkDetail = viewModel.uiStateFlow.collectAsState()
                MyStation2Theme {
                    Column {
                        Header(
                            onClickBack = {
                                localBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
                            },
                            modifier = Modifier.wrapContentHeight()
                        )
                        // The State object goes in as is, so FacilityDetail recomposes on each
                        // emission, and the method reference sends taps back to
                        // onDestinationClick.
                        FacilityDetail(
                            stationPair = viewModelLinkDetail,
                            selectedPosition = selectedPosition,
                            onDestinationClick = ::onDestinationClick,
                        )
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the timetable, so the view event is logged
        // again each time with the station's nodeId.
        logViewWithLocation(
            AnalyticsEvent.MYSTATION_SELECT,
            params1 = args.nodeId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PerfLogger.instance.D("$view $savedInstanceState")
        // Launched in the view's lifecycle scope, so the collection stops at onDestroyView. It
        // pauses below STARTED and restarts when the view starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect {
                    PerfLogger.instance.D("${it.linkDetails.size} lines")
                }
            }
        }
    }

    /**
     * A line's direction was tapped: its timetable opens (from where the station is saved), as a station not yet
     * saved (the route number [selectedPosition]).
     */
    fun onDestinationClick(detail: LinkDetail, destination: DestinationInfo) {
        // The tap is logged with the line's name and id before navigation, so it is recorded even
        // if navigate throws.
        EventLogger.logEventWithId("tap_mystation_select_station", detail.linkName, detail.linkId)
        // A null direction or name becomes an empty string. The transport type comes from the line
        // when it has one, otherwise from the screen's trsType argument. For example, a line whose
        // trsType is null is opened with args.trsType.
        findNavController().navigate(
            ActionMyStationLinkDetailFragmentToTimeTableFragment(
                selectedPosition, args.nodeId, detail.linkId, destination.direction.orEmpty(), destination.name.orEmpty(),
                detail.trsType?.code ?: args.trsType,
            )
        )
    }
}
