package zallato.`fun`.myroute.view.fragment.map

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.LocationHelper
import app.di2.HiltBaseFragment
import app.map.support.MainMapNearbyTrafficInflater
import app.map.support.NearbyTrafficFlowCollector
import app.map.support.NearbyTrafficFragmentCallback
import app.map.support.NearbyTrafficPermissionCallback
import app.map2.IconButtonAdapter
import app.route.search.NearestSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.databinding.FragmentMainMapNearbyTrafficBinding

/**
 * The nearby traffic list (layout fragment_main_map_nearby_traffic), opened from the place search: the transport
 * spots around the user's position that the nearest search's view model loads, grouped by type; a tapped spot is
 * answered to the place search (nearby_address). Without the location permission it asks for it first.
 */
@AndroidEntryPoint
class MainMapNearbyTrafficFragment : HiltBaseFragment() {

    val trafficViewModel = viewModels<NearestSearchViewModel>()

    var binding: FragmentMainMapNearbyTrafficBinding? = null

    /** The location permission's request: a grant starts the loaders, a denial asks again or opens the settings. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        NearbyTrafficPermissionCallback(this).onActivityResult(granted)
        NearbyTrafficFragmentCallback(this, 1)(granted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MainMapNearbyTrafficInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.r(viewLifecycleOwner)
        binding.setState(trafficViewModel.value)
        val adapter = IconButtonAdapter(2)
        adapter.onSelected = NearbyTrafficFragmentCallback(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch { trafficViewModel.value.nearestListFlow.collect { adapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { NearbyTrafficFlowCollector(this@MainMapNearbyTrafficFragment, 1).run() }
        if (!LocationHelper.hasLocationPermission()) permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
