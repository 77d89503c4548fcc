package zallato.`66`

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import common.logEvent
import app.ui8.observeNavResult
import common.observeNavResults
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRouteSearchBinding
import app.callbacks3.y2_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.support.SelectButtonFilterInflater
import app.campaign.MultiTypeAdapter
import ui.setSingleClickListener
import app.route.search.RouteEditViewModel

/**
 * MaaS：経路入力画面
 */
@AndroidEntryPoint
class RouteSearchFragment : Fragment() {
    private val viewModel: RouteEditViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below are only valid while
     * the view exists.
     */
    private var binding: FragmentRouteSearchBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentRouteSearchBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logEvent(AnalyticsEvent.APP_MAP_ROUTE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val inputCard = binding!!.inputCard
        inputCard.setViewCompositionStrategy(y2_2.a)
        inputCard.setContent {
            RouteInputCard(
                onFromInputValueChanged = {
                    viewModel.setStartInputText(it)
                },
                onToInputValueChanged = {
                    viewModel.setEndInputText(it)
                },
                onFromDeleteIconClick = {
                    viewModel.setStartInputText("")
                    viewModel.setStartPoint(null)
                },
                onToDeleteIconClick = {
                    viewModel.setEndInputText("")
                    viewModel.setEndPoint(null)
                },
                fromUiState = viewModel.startUiState,
                toUiState = viewModel.endUiState
            )
        }
        val resultsView = binding!!.resultsView

        // Same composition strategy as the input card.
        resultsView.setViewCompositionStrategy(y2_2.a)
        resultsView.setContent {
            RouteSearchResultsView(
                uiState = viewModel.searchResultsUiState,
                onSoloClick = {
                    viewModel.requestTaxiRoutePreferSolo(it)
                },
                onPairClick = {
                    viewModel.requestTaxiRoutePreferPair(
                        start = viewModel.startCallRoutePoint,
                        route = it
                    )
                },
                onDetailClick = {
                    viewModel.requestTaxiRouteAllReserved(it)
                }
            )
        }

        // RecyclerView用のアダプタを生成
        val adapter = MultiTypeAdapter(
            viewModel.trsTypes,
            SelectButtonFilterInflater,
        ) {
            findNavController().navigate(
                RouteSearchFragmentDirections.actionToTransitTypeSelectFragment(
                    viewModel.trsType,
                    viewModel.allTrsType
                )
            )
        }
        binding!!.trsTypeRecyclerView.apply {
            this.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collection below STARTED, so the list is only submitted
            // while the view is visible.
            viewModel.trsTypeState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    adapter.submitList(it)
                }
                .collect()
        }

        val state = Lifecycle.State.STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation is only attempted while started, and each emission from task triggers one
            // navigation.
            repeatOnLifecycle(state) {
                viewModel.task.collect {
                    findNavController().navigate(
                        RouteSearchFragmentDirections.actionToSelectMapExecute()
                    )
                }
            }
        }

        // Index order matters: entries 0, 1 and 2 map to start, mid and end in the when branches
        // below.
        val keys = listOf("RESULT_KEY_FIELD_START", "RESULT_KEY_FIELD_MID", "RESULT_KEY_FIELD_END")
        observeNavResults<Point>(
            R.id.routeSearchFragment, keys
        ) { args ->
            args.forEach { (key, result) ->
                when (key) {
                    // Keys not in the list match no branch and are ignored.
                    keys[0] -> viewModel.setStartPoint(result)
                    keys[1] -> viewModel.setMidPoint(result)
                    keys[2] -> viewModel.setEndPoint(result)
                }
            }
        }

        observeNavResult<SearchTransitSetting>(
            R.id.routeSearchFragment, "RESULT_KEY_MULTIMODAL_SETTINGS_CHANGE"
        ) { result ->
            viewModel.prepareForSearch()
            // Settings are applied after prepareForSearch and before searchTransit, so the new
            // search uses them.
            viewModel.updateSearchSettings(newSettings = result)
            viewModel.searchTransit()
        }

        observeNavResult<Pair<String, String?>>(
            R.id.routeSearchFragment, "RESULT_KEY_SEARCH_DATE"
        ) { result ->
            viewModel.setTargetDate(newTargetDate = result.first, newTimeType = result.second)
        }

        observeNavResult<OutingSetResult2>(
            R.id.routeSearchFragment, "bottom_sheet_result"
        ) { result ->
            viewModel.setOutingDepDateFrom(result.startDate)
            // Start values go to the departure setters and end values to the return setters.
            viewModel.setOutingRetDateTo(result.endDate)
            viewModel.setOutingDepTimeFrom(result.startTime)
            viewModel.setOutingRetTimeTo(result.endTime)
            viewModel.setOutingDepSetDateType(result.startDatetype)
            viewModel.setOutingRetSetDateType(result.endDatetype)
        }

        binding!!.btnBack.setSingleClickListener {
            findNavController().navigateUp()
        }
    }
}
