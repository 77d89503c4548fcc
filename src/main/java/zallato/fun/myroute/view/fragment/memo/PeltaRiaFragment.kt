/*
 * Lets the user pick a place by typing a search, using the current location or choosing on a map,
 * and returns it to the previous screen under "PeltaRiaResult". Text changes feed the search view
 * model, whose lists and flows drive the loaders and the adapters, while taps on results go back
 * to it as list indexes. Location permission is checked once, after which the last known location
 * is read, and continuous updates start only when the device location setting is on. When the view
 * model emits closeEvent, the place is set as the navigation result and this fragment pops itself.
 */
package zallato.`fun`.myroute.view.fragment.memo

import adapter.ListAdapterLib
import adapter.SpotSearchAdapter
import app.events.AnalyticsEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationServices
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import app.ui8.setNavResult
import app.di2.HiltBaseFragment
import app.prefs.AppPrefs.getResidenceCountry
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.PeltaRiaBinding
import app.core2.setSingleClickListener as setOnSingleClickListener
import app.content.LocationHelper
import javax.inject.Inject
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.launch
import app.memo.creation.PeltaRiaFragmentArgs
import app.ticket8.RouteRepository as SpotRepository
import app.core2.showKeyboardDelayed
import app.coroutines.PlaceSearchViewModel as SpotSearchViewModel
import ui.peltaria.state.PeltaRiaAction
import zallato.`fun`.myroute.data.repository.RoutePlace

@AndroidEntryPoint
class PeltaRiaFragment : HiltBaseFragment() {

    @Inject
    lateinit var spotRepository: SpotRepository

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: PeltaRiaBinding? = null
    private val binding get() = _binding!!
    private lateinit var peltaRiaAdapter: SpotSearchAdapter
    private lateinit var trafficPeltaRiaAdapter: SpotSearchAdapter
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        _binding = PeltaRiaBinding.inflate(inflater, container, false)
        // Lets data binding expressions in the layout observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view references while it sits on the back stack without
        // a view.
        _binding = null
    }
    private val searchViewModel: SpotSearchViewModel by viewModels()
    private val navArgs: PeltaRiaFragmentArgs by navArgs()
    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.MEMO_LOCATION)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the keyboard opens again when the user returns to this screen.
        showKeyboardDelayed(binding.headerBinding.commonHeaderInput)
    }
    /**
     * With permission already granted it reads the location at once; otherwise it registers a
     * launcher, requests fine location and reads the location only if the user grants it.
     */
    fun requestLocation(initialPermission: Boolean) = if (initialPermission) requestLocationPermission() else registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) requestLocationPermission()
    }.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Despite its name, this requests no permission; it reads the cached last location, and a null
     * location or a failure leaves the view model's location unchanged.
     */
    private fun requestLocationPermission() {
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location ->
                location?.let { searchViewModel.setCurrentLocation(it) }
            }
            .addOnFailureListener { }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        binding.viewModel = searchViewModel
        // Prefills a keyword from the arguments with the cursor at its end and the clear button
        // shown, then searches for it directly, because the text listeners are added later and are
        // not called for this setText.
        val keyword = navArgs.keyword
        keyword?.let {
            binding.headerBinding.commonHeaderInput.setText(it)
            binding.headerBinding.commonHeaderInput.setSelection(it.length)
            binding.headerBinding.btnHeaderRightIcon.visibility = android.view.View.VISIBLE
            searchViewModel.search(it)
            searchViewModel.setLoading(false)
        }
        binding.viewModel = searchViewModel
        // Traffic results go to recyclerView and spot results to listView; a tap reports the
        // item's position and the view model resolves which entry it means.
        trafficPeltaRiaAdapter = SpotSearchAdapter(ListAdapterLib.TRAFFIC, 1).apply {
            onItemDetailClick = { index, _ ->
                searchViewModel.selectTrafficSpot(index)
            }
        }
        binding.recyclerView.adapter = trafficPeltaRiaAdapter
        peltaRiaAdapter = SpotSearchAdapter(ListAdapterLib.SPOT, 0).apply {
            onItemDetailClick = { index, _ ->
                searchViewModel.selectSpot(index)
            }
        }
        binding.listView.adapter = peltaRiaAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike closeEvent below, these collectors are not paused when stopped; they run
            // until the view is destroyed.
            searchViewModel.isLoading.collect {
                binding.loader.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission whose action is Select forwards its poi, so a repeated Select state
            // calls onRouteSelected again; other actions are ignored.
            searchViewModel.uiState.collect {
                (it.action as? PeltaRiaAction.Select)?.let { route ->
                    searchViewModel.onRouteSelected(route.poi)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.isGpsLoading.collect {
                binding.gpsLoader.isVisible = it
            }
        }
        // true only when both fine and coarse permissions are granted; otherwise only fine
        // location is requested.
        requestLocation(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        // Continuous updates also require the device location setting to be on.
        if (LocationHelper.locationManager.isLocationEnabled && LocationHelper.hasLocationPermission()) {
            searchViewModel.startLocationUpdates()
        }
        // The map selection listener is added only while this fragment is the current destination;
        // the map screen's result arrives as a RoutePlace that may be null.
        findNavController()
            .currentDestination
            ?.id
            ?.let { destinationId ->
                if (destinationId == R.id.peltaRiaFragment) {
                    observeNavResult(R.id.peltaRiaFragment, "map_select_address") { bundle: RoutePlace? ->
                        searchViewModel.selectMapAddress(bundle)
                    }
                }
            }
        binding.headerBinding.searchIcon.visibility = android.view.View.VISIBLE
        binding.headerBinding.commonHeaderInput.visibility = android.view.View.VISIBLE
        binding.headerBinding.commonHeaderInput.isEnabled = true
        binding.headerBinding.commonHeaderInput.hint = getString(R.string.map_searchbar_hint)
        searchViewModel.spotList.observe(viewLifecycleOwner) { spots ->
            peltaRiaAdapter.submitList(spots)
        }
        // One of two separate listeners: this one toggles the clear button; the next one searches
        // on every change, including programmatic ones.
        binding.headerBinding.commonHeaderInput.doAfterTextChanged { text ->
            binding.headerBinding.btnHeaderRightIcon.isVisible = !text.isNullOrEmpty()
        }
        binding.headerBinding.commonHeaderInput.doAfterTextChanged { text ->
            searchViewModel.search(text.toString())
        }
        binding.headerBinding.btnBack.setOnSingleClickListener {
            findNavController().popBackStack()
        }
        // Clearing the text hides this button and runs a search with an empty string through the
        // listeners above.
        binding.headerBinding.btnHeaderRightIcon.setOnSingleClickListener {
            binding.headerBinding.commonHeaderInput.setText("")
        }
        binding.currentLocationLayout.mySpotNearbyLayout.setOnSingleClickListener {
            searchViewModel.searchCurrentLocation()
        }
        binding.selectOnMapLayout.mySpotNearbyLayout.setOnSingleClickListener {
            findNavController().navigate(R.id.mapSelectFragment)
        }
        // The current location entry is offered only to users residing in Japan
        binding.currentLocationLayout.root.isVisible = getResidenceCountry() == ResidenceCountries.JAPAN
        // Both rows reuse one layout, so their text and icons are set here.
        binding.currentLocationLayout.mySpotNearbyText.text = getString(R.string.map_search_my_spot_now_place)
        binding.currentLocationLayout.mySpotNearbyIcon.setImageResource(R.drawable.ic_common_maplocation_off)
        binding.selectOnMapLayout.mySpotNearbyText.text = getString(R.string.map_search_my_spot_select_map)
        binding.selectOnMapLayout.mySpotNearbyIcon.setImageResource(R.drawable.ic_common_spot)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while STARTED; the place goes to the memo detail screen, which passes
            // the bundle to updatePeltaRiaResult.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.closeEvent.collect { place ->
                    setNavResult("PeltaRiaResult", place)
                    findNavController().popBackStack()
                }
            }
        }

    }

}
