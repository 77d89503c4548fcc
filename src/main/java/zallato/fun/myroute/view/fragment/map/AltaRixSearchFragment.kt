/*
 * Runs the place-search screen: a SearchView header with a Compose list below it, both driven by
 * PlaceSearchViewModel. Typed queries go to the view model on the IME search action, and its
 * result flow is turned into a RoutePlace nav result under the key the caller passed. Picks made
 * on sibling screens (map selection, nearby address, "more" lists) come back as nav results on
 * this destination and are handed to the handler objects built in onViewCreated. The same handlers
 * are given to the Compose screen. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.KarteClient
import ui.binding.FragmentAltaRixSearchBinding
import com.google.android.libraries.places.api.model.Place
import da0.AppLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.core2.AnalyticsLogger
import app.rank.SpotPlace
import app.route.search.PlaceSearchViewModel
import app.events.AnalyticsEvent
import app.prefs.AppPrefs
import app.core2.setSingleClickListener
import app.search.MapSearchHistory
import app.spot.NearestSpotInfo
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import app.ui8.setNavResult
import zallato.`fun`.myroute.data.repository.RoutePlace
import app.map.support.AltaRixSearchFragmentArgs
import app.navigation.args.ActionMainMapToAddMySpot

@AndroidEntryPoint
class AltaRixSearchFragment : HiltBaseFragment() {

    @Inject
    lateinit var karteClient: KarteClient

    private var _binding: FragmentAltaRixSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set the backing field to null.
     */
    private val binding get() = _binding!!

    /**
     * For "PeltaRiaResultKey", the positional-info screen is tracked only when showMySpot is
     * false and there is no suggested keyword. With a keyword and showMySpot false, nothing is
     * tracked. Every other key tracks the route-edit search screen.
     */
    override fun onResume() {
        super.onResume()
        when (navArgs.resultKey) {
            "PeltaRiaResultKey" -> {
                if (!navArgs.showMySpot && navArgs.showSearchSpot == null) {
                    ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MYPAGE_MYSPOT_FIND_POSITIONAL_INFO)
                }
                // This can't overlap with the check above, which needs showMySpot false, so at
                // most one view event is logged per resume.
                if (navArgs.showMySpot) {
                    ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_SPOT)
                }
            }

            else -> {
                ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE_EDIT_SEARCH)
            }
        }
    }

    val navArgs: AltaRixSearchFragmentArgs by navArgs()
    val peltaRiaViewModel: PlaceSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAltaRixSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLog.d("onViewCreated view=$view, bundle=$savedInstanceState")

        // This collector runs for as long as the view exists, with no STARTED gate, so clicks are
        // handled even while the fragment is stopped.
        val clickHandler = PeltaRiaClickHandler(this)
        viewLifecycleOwner.lifecycleScope.launch {
            peltaRiaViewModel.clickEvent.collect { clickHandler.onClick(it) }
        }
        val historyHandler = PeltaRiaHistoryHandler(this)
        val onResultHandler = AddressResultHandler(this)
        // Results arrive through the altaRixSearchFragment destination under string keys; the
        // senders must use exactly these keys.
        observeNavResult<RoutePlace?>(
            R.id.altaRixSearchFragment,
            "map_select_address"
        ) { bundle -> onResultHandler.onMapSelectAddress(bundle) }
        observeNavResult<NearestSpotInfo>(
            R.id.altaRixSearchFragment,
            "nearby_address"
        ) { bundle -> onResultHandler.onNearbyAddress(bundle) }
        // Alias of historyHandler, not a new object; the Compose screen receives the same instance
        // twice.
        val searchHandler = historyHandler
        observeNavResult<MapSearchHistory>(
            R.id.altaRixSearchFragment,
            "more_look_result_item"
        ) { bundle -> searchHandler.onPoiItemHandler(bundle) }
        observeNavResult<MapSearchHistory>(
            R.id.altaRixSearchFragment,
            "more_look_result_guide"
        ) { bundle -> searchHandler.onPoiHandler(bundle) }
        observeNavResult<MapSearchHistory>(
            R.id.altaRixSearchFragment,
            "more_look_result_add"
        ) { bundle -> searchHandler.onAddSearchResultHandler(bundle) }
        // Sets the toolbar's top padding to the status-bar height, e.g. a 24dp status bar gives
        // 24dp of padding. Returning the insets unconsumed lets other views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout) { layout, insets ->
            layout.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        // Disposes the composition with the view tree's lifecycle, so a recreated view builds a
        // fresh composition.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AltaRixSearchScreen(
                this@AltaRixSearchFragment,
                clickHandler,
                historyHandler,
                onResultHandler,
                searchHandler
            )
        }

        // The SearchView's inner icon and text field are found through framework id names.
        // requireViewById throws if an id is missing.
        binding.searchView.apply {
            val icon = requireViewById<ImageView>(
                context.resources.getIdentifier(
                    "android:id/search_mag_icon",
                    null,
                    null
                )
            )
            val edit = requireViewById<EditText>(
                context.resources.getIdentifier(
                    "android:id/search_src_text",
                    null,
                    null
                )
            )
            // Only the IME search action submits the text and consumes the event. Any other action
            // returns false so default handling continues.
            edit.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    peltaRiaViewModel.search(v.text.toString())
                    true
                } else {
                    false
                }
            }
            val backImage = R.drawable.ic_common_back
            icon.setImageResource(backImage)
            val primaryColor = requireContext().getColor(R.color.light_gray_500)
            icon.setColorFilter(primaryColor)
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Fires on every edit, including the programmatic setQuery calls below (preset
                // text and the close button), so those also reset the view model's advanced state.
                override fun afterTextChanged(s: Editable?) {
                    peltaRiaViewModel.onAdvanceClear()
                }
            })

            val closeId =
                context.resources.getIdentifier("android:id/search_close_btn", null, null)
            val closeImage = requireViewById<ImageView>(closeId)
            closeImage.setImageResource(R.drawable.ic_common_closecircle)
            val mColor = requireContext().getColor(R.color.light_gray_300)
            closeImage.setColorFilter(mColor)
            // Clears the text without submitting it (false), so no search is run.
            closeImage.setSingleClickListener {
                binding.searchView.setQuery("", false)
            }
            // The magnifier icon is reused as a back button and pops one back-stack entry.
            icon.setSingleClickListener {
                findNavController().popBackStack()
            }
        }
        peltaRiaViewModel.loadSearchHistory()
        // A preset keyword is only placed in the box; the search runs when the user presses the
        // IME search key.
        navArgs.showSearchSpot?.let {
            binding.searchView.setQuery(it, false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                peltaRiaViewModel.finish.collect {
                    // Pops back to and including this destination, removing it and anything above
                    // it, not just the top entry.
                    findNavController().popBackStack(R.id.altaRixSearchFragment, true)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while STARTED, so results emitted while stopped wait until the
                // screen is visible again.
                peltaRiaViewModel.result.collect { onSearchResult(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * launchWhenStarted suspends until the view is at least STARTED. The nav result is written
     * before the view model is told of the selection. Only coordinates, name and placeId reach the
     * caller.
     */
    fun onSearchResult(result: SearchResult): Job =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The opener reads the chosen place under the key it passed.
            setNavResult(navArgs.resultKey, RoutePlace(result.latLng.latitude, result.latLng.longitude, result.name, placeId = result.placeId))
            peltaRiaViewModel.onResultSelected(result)
        }

    fun onSpotSelected(place: MapSearchHistory?) {
        // Logged on every tap, before the login check.
        AnalyticsLogger.logEvent("tap_route_myspot", emptyMap())
        if (!AppPrefs.isLoggedIn()) {
            // Open the login dialog unless it is already shown
            val navController = findNavController()
            // Stops a second login dialog from stacking on top of one already shown.
            if (navController.currentDestination?.id == R.id.login_only_dialog) {
                return
            }
            // Removes a leftover "authResult" from the current entry, so only the answer from this
            // login attempt can be read there.
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                if (handle.contains("authResult")) {
                    handle.remove<Any>("authResult")
                }
            }
            navController.navigate(R.id.nav_login_dialog, null)
            // A logged-out user gets only the login dialog; the add-spot screen is not opened.
            return
        }
        val searchResult = place?.let {
            // Rebuilds a Places Place from the history entry's name, location and id, so the
            // add-spot screen gets the same SearchResult shape as a live search.
            val spotPlace = Place.builder()
                .setDisplayName(it.name)
                .setLocation(it.latLng)
                .setId(it.placeId)
                .build()
            SearchResult.PlaceResult(SpotPlace(spotPlace))
        }
        // For a null place this passes an empty name and a null search result, e.g. ("", "",
        // false, ETC, -1, null).
        findNavController().navigate(
            ActionMainMapToAddMySpot(
                place?.name.orEmpty(),
                "",
                false,
                MySpotCategory.ETC,
                -1,
                searchResult
            )
        )
    }
}
