package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import androidx.lifecycle.lifecycleScope
import app.map.support.MainMapContent
import app.map2.toSpotItem
import app.route.search.MapPinItem
import kotlinx.coroutines.launch
import app.route.search.MapViewModel
import app.spot.TransportationCategory
import com.google.android.gms.maps.model.CameraPosition
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import runtime.snapshot.ComposerArguments
import ui.binding.MainMapBinding

/**
 * The home map (navigation node mapFragment, layout fragment_main_map). The binding lives from
 * onCreateView to onDestroyView; searchText is the query last put in the search view; the map base
 * (BaseMapFragment) fills the map container; the category row and the loading overlay are
 * MainMapContent's, over the map's view model; the bottom sheet shows the map's selected pin.
 */
@AndroidEntryPoint
class MainMapFragment : HiltBaseFragment() {

    var binding: MainMapBinding? = null

    var searchText: String? = null

    /** The map base in the layout's map container. */
    val mapFragment: BaseMapFragment?
        get() = childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment?

    val viewModel: MapViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MainMapBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.categoryList?.setContent { ComposerArguments(MainMapContent(this, 4))(currentComposer, 0) }
        binding?.screenLoading?.setContent { ComposerArguments(MainMapContent(this, 1))(currentComposer, 0) }
        // The map's selected pin opens in the bottom sheet (the sheet container's MainMapBottomSheetFragment).
        val sheet = childFragmentManager.findFragmentById(R.id.bottomSheet) as MainMapBottomSheetFragment
        val map = mapFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            map.mapViewModel.selectedPin.collect { pin -> sheet.viewModel.selectSpot(pin?.let { MapPinItem(it.toSpotItem()) }) }
        }
    }

    /** Searches the tapped category around the map's camera (the current location while the map has none). */
    fun filterCategory(category: TransportationCategory) {
        val position = mapFragment?.googleMap?.cameraPosition
            ?: CameraPosition.fromLatLngZoom(viewModel.locationState.value, 15f)
        viewModel.queryState.value = app.route.search.TransportationCategory(category, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
