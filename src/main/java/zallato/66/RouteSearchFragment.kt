/*
 * Runs the route input screen: two Compose views show the input fields and the search results from
 * the view model's flows, a RecyclerView shows one button per transport type, and results from
 * other screens come back through navigation keys. Field taps reach the fragment as events on
 * uiState, collected only while started; each becomes a navigation to the place search, the route
 * edit or the date sheet, or a route switch, and is then cleared with hideEvent. Place results
 * return under three keys whose list position is the place index. Every change of searchOptions
 * redraws all transport buttons, so the selected one follows the search type.
 */
package zallato.`66`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRouteSearchBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.support.SelectButtonFilterInflater
import app.campaign.MultiTypeAdapter
import app.core2.setSingleClickListener
import app.route.search.RouteEditViewModel
import app.map.support.ActionToDateBottomSheet
import app.map.support.RouteDetailActionArgs
import app.map.support.RouteSearchToEditDirections
import app.navigation.args.ActionGlobalToAltaRixSearchFragment
import app.route.Route
import app.route2.FieldEvent
import app.route2.FieldValidator
import ui.binding.ActionIconBinding
import app.binding.ViewDataBinding
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteSearchDate

/**
 * MaaS：経路入力画面
 */
@AndroidEntryPoint
class RouteSearchFragment : HiltBaseFragment() {
    internal val viewModel: RouteEditViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after it is
     * gone; the binding!! uses in onViewCreated depend on that order.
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
        binding = null
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val inputCard = binding!!.inputCard
        // The composition is disposed with the fragment's view tree, not with the fragment, so it
        // is rebuilt whenever the view is recreated.
        inputCard.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        inputCard.setContent {
            RouteInputCard(uiState = viewModel.fieldsFlow)
        }
        val resultsView = binding!!.resultsView

        resultsView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        resultsView.setContent {
            // canSearch drives the results; a tap on a route goes to goRouteDetail, and the
            // multimodal setting opens its own destination.
            RouteSearchResultsView(
                uiState = viewModel.canSearch,
                fields = viewModel.fieldsFlow,
                onDetailClick = ::goRouteDetail,
                onMultimodalSettingClick = { findNavController().navigate(R.id.account_multi_modal_search) },
            )
        }

        // RecyclerView用のアダプタを生成
        val adapter = MultiTypeAdapter(
            viewModel.trsTypes,
            SelectButtonFilterInflater.FACTORY,
        ) { binding: ViewDataBinding, type: Any ->
            bindTrsType(binding as ActionIconBinding, type as SearchTrsType)
        }
        binding!!.trsTypeRecyclerView.apply {
            this.adapter = adapter
        }

        // flowWithLifecycle stops collecting below STARTED; any emission of searchOptions redraws
        // every button, since bindTrsType reads the selected type only when it binds.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchOptions.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    adapter.notifyDataSetChanged()
                }
                .collect()
        }

        val state = Lifecycle.State.STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so field events are handled only while the screen is visible.
            repeatOnLifecycle(state) {
                viewModel.uiState.collect { event ->
                    onFieldEvent(event)
                }
            }
        }

        // The position in this list is the index given to setPlace, so the order must stay start,
        // waypoint, goal.
        val keys = listOf("RESULT_KEY_FIELD_START", "RESULT_KEY_FIELD_MID", "RESULT_KEY_FIELD_END")
        keys.forEachIndexed { index, key ->
            observeNavResult<RoutePlace>(
                R.id.routeSearchFragment, key
            ) { result ->
                // Entries 0, 1 and 2 are the start, the waypoint and the goal.
                viewModel.setPlace(index, result)
            }
        }

        // A date returned under this key replaces the view model's search date.
        observeNavResult<RouteSearchDate>(
            R.id.routeSearchFragment, "RESULT_KEY_SEARCH_DATE"
        ) { result ->
            viewModel.setSearchDate(result)
        }

        binding!!.btnBack.setSingleClickListener {
            findNavController().navigateUp()
        }
    }

    /** A transport type's button of the row: its label and icon, selected while it is the searched type; a tap searches with it. */
    private fun bindTrsType(binding: ActionIconBinding, type: SearchTrsType) {
        // Labels come from resources through the button's context; the when has one branch per
        // transport type, so a new type needs a label here.
        val context = binding.actionButton.context
        binding.labelText = context.getString(
            when (type) {
                SearchTrsType.TRAIN_AND_BUS -> R.string.ma_route_search_trs_type_train_bus
                SearchTrsType.CAR -> R.string.ma_common_car
                SearchTrsType.WALKING -> R.string.ma_common_walking
                SearchTrsType.BICYCLE -> R.string.ma_common_bicycle
                SearchTrsType.KICKBOARD -> R.string.ma_electric_kickboard
                SearchTrsType.MULTIPLE_MODE -> R.string.ma_route_search_trs_type_multiple_mode
            }
        )
        // The tap only hands the type to switchSearchType; the redraw that moves the selection
        // comes through the searchOptions collector.
        binding.clickListener = View.OnClickListener { viewModel.switchSearchType(type) }
        binding.enabled = true
        binding.mDirtyFlags = binding.mDirtyFlags or 13L
        binding.p()
        // Selected only for the type equal to the current searchOptions value at bind time, for
        // example CAR while CAR is the selected type.
        binding.actionButton.isSelected = viewModel.searchOptions.value.selectedType == type
    }

    /** What a field of the input card asked for: the place search for a place, the route edit, the date sheet, or the switch. */
    private fun onFieldEvent(event: FieldEvent) {
        // Read once, before the when, so the edit action below sees the places as they were when
        // the event arrived.
        val places = viewModel.places
        when (event) {
            FieldEvent.StartFieldClicked -> searchPlace("RESULT_KEY_FIELD_START")
            // Both a tap on the waypoint and the add button search under the waypoint key, so
            // either result sets place index 1.
            FieldEvent.WaypointFieldClicked, FieldEvent.AddClicked -> searchPlace("RESULT_KEY_FIELD_MID")
            FieldEvent.GoalFieldClicked -> searchPlace("RESULT_KEY_FIELD_END")
            FieldEvent.SwitchClicked -> viewModel.onSwitchRoute()
            // The waypoint is passed only when there are more than two places: with [A, M, B] it
            // is M, with [A, B] it is null; with one place A is both start and goal, and with none
            // all three are null.
            FieldEvent.EditClicked -> findNavController().navigate(
                RouteSearchToEditDirections(places.firstOrNull(), places.getOrNull(1)?.takeIf { places.size > 2 }, places.lastOrNull())
            )
            is FieldEvent.SearchTimeSelected -> findNavController().navigate(
                ActionToDateBottomSheet(event.searchDate, event.searchTrsType)
            )
            // This case returns before hideEvent, so it leaves the event uncleared.
            FieldValidator -> return
        }
        // Clears the handled event so that a restarted collection does not act on it again.
        viewModel.hideEvent()
    }

    /**
     * The result key is passed to the place search; it is the same key one of the observers in
     * onViewCreated listens on, which decides which place the result fills.
     */
    private fun searchPlace(resultKey: String) {
        findNavController().navigate(
            ActionGlobalToAltaRixSearchFragment(resultKey, null, "TS-050", true, true)
        )
    }

    /** A searched route's tap: its detail, with the search's transport type and walk speed. */
    fun goRouteDetail(route: Route) {
        // Options are read at tap time, so the detail gets the type and walk speed in force then;
        // a null routeNo becomes an empty string.
        val options = viewModel.searchOptions.value
        findNavController().navigate(
            RouteDetailActionArgs(route.routeNo.orEmpty(), options.selectedType, options.walkSpeed)
        )
    }
}
