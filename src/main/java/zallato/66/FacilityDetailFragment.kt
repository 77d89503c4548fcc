/*
 * Shows the detail of one facility. The layout's ComposeView renders FacilityDetailScreen from the
 * view model and the facility passed as a navigation argument, and the RecyclerView reports its
 * scroll offset into a flow. onViewCreated starts the load, restores saved scroll positions, and
 * subscribes to view-model event flows and navigation results that drive saving the facility as a
 * favorite, often through a group bottom sheet. The binding exists only between onCreateView and
 * onDestroyView.
 */
package zallato.`66`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.MultiLayoutBinding2
import app.collection.ItemType
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import navigation.SpotDetailFragmentDirections
import app.route.search.FacilityViewModel
import app.map.support.FacilityDetailFragmentArgs
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.core2.onDestinationReached
import login.listenForLimitAndLogin

/**
 * This is a view to show facility (拠点) detail
 * */
@AndroidEntryPoint
internal class FacilityDetailFragment : HiltBaseFragment() {

    private val viewModel: FacilityViewModel by viewModels()

    private val args: FacilityDetailFragmentArgs by navArgs()

    private var callback: RecyclerView.Adapter<*>? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated depend on
     * onCreateView having set it first.
     */
    private var binding: MultiLayoutBinding2? = null
    private var headerText: TextView? = null
    private val scrollState = MutableStateFlow(0f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_facility_detail, container, false)
        // Binds the required child views and fails with the missing view's name otherwise.
        var id = R.id.headerBar
        val headerBar = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (headerBar != null) {
            // id is reassigned before the second lookup, so a missing recyclerView is reported by
            // its own name rather than as headerBar.
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                // The cast assumes the inflated root is a ConstraintLayout and throws
                // ClassCastException if it is not.
                val layout = view as ConstraintLayout
                binding = MultiLayoutBinding2(layout, headerBar, recyclerView, 0)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PerfLogger.logger.D("$view $savedInstanceState")
        binding!!.composeView.apply {
            // This strategy disposes the composition when the fragment's view lifecycle is
            // destroyed, not merely when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                FacilityDetailScreen(
                    viewModel = viewModel,
                    facilityDetail = args.facility
                )
            }
        }
        // Runs on every view creation, including a return to this fragment from the back stack.
        viewModel.loadFacilityDetail()
        // Restores the scroll positions kept on the current back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<HashMap<String, Int>>("scrollStates")
            ?.let { viewModel.scrollStates.value = it }
        // The offset is in pixels, so after scrolling 300 px down the list, scrollState becomes
        // 300f.
        binding!!.recyclerView.setOnScrollChangeListener { v, _, _, _, _ ->
            scrollState.value = (v as RecyclerView).computeVerticalScrollOffset().toFloat()
        }
        // Collectors in the view lifecycle scope are cancelled when the view is destroyed, so no
        // dialog or toast is shown without a view; each error event opens a new dialog with its
        // message.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.placeholderPostErrorEventFlow.collect {
                ApiErrorDialog(requireActivity()).apply {
                    this.message = it
                }.show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.placeholderPostEventFlow.collect {
                // The toast text is fixed, so the event's payload is ignored.
                Toast.makeText(context, getString(R.string.toast_added_to_favorite), Toast.LENGTH_LONG).show()
            }
        }
        // An empty list saves the favorite with no groups, while null or a non-empty list opens
        // the sheet with those ids as listId.
        observeNavResult<List<String>?>(R.id.facilityDetailFragment, "GROUP") {
            if (it?.isEmpty() == true) {
                viewModel.addFavoriteFacility(args.facility, emptyList())
            } else {
                showGroupBottomSheet(it)
            }
        }
        // The created group's ids, or null, go straight to addFavoriteFacility.
        observeNavResult<List<String>?>(R.id.facilityDetailFragment, "GroupCreated") {
            viewModel.addFavoriteFacility(args.facility, it)
        }
        // A save that needs a sign-in opens the sign-in dialog.
        observeNavResult<Any?>(R.id.facilityDetailFragment, "RESULT_KEY_LOGIN_NEED") {
            findNavController().navigate(R.id.nav_login_dialog)
        }
        // After the limit or login step, the groups to save the favorite in are asked for again.
        listenForLimitAndLogin(
            R.id.facilityDetailFragment,
            requireContext(),
            this@FacilityDetailFragment,
            this@FacilityDetailFragment
        ) { viewModel.addFavoriteFacility(args.facility, null) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showGroupBottomSheetEventFlow.collect {
                showGroupBottomSheet(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning from another screen reloads the parent collection,
        // and the view event is logged with the facility name each time.
        viewModel.getParentCollection()
        logViewWithLocation(
            viewEventName = AnalyticsEvent.APP_MAP_SPOT_DETAIL,
            params1 = args.facility.name,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any !! access to binding throws until onCreateView runs again.
        binding = null
    }

    /**
     * A null groupIds stays null in listId, and the key info uses the facility's id and type with
     * the TRAFFIC_DETAIL item type; navigation is handed to onDestinationReached with this
     * fragment's destination id.
     */
    private fun showGroupBottomSheet(groupIds: List<String>?) {
        val action = SpotDetailFragmentDirections.actionGlobalMyCollectionGroupBottomSheetFragment(
            tab = SavedGroupBottomSheetTopItem.WantToGo,
            listId = groupIds?.toTypedArray(),
            keyInfoInput = KeyInfoInput(ItemType.TRAFFIC_DETAIL.type, facilityId = args.facility.facilityId, type = args.facility.type)
        )
        onDestinationReached(R.id.facilityDetailFragment) { it.navigate(action) }
    }
}
