package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.di2.HiltBaseFragment
import app.map.support.BusRouteMapClickHandler
import app.map.support.BusRouteMapCollector2
import app.map.support.BusRouteMapPageCallback
import app.map.support.LifecycleCollectLambda
import app.map2.MapPinItem
import app.route.search.BusRouteMapViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import ui.binding.BusRouteMapBinding
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

/**
 * The bus route map (navigation node bus_route_map_fragment, layout fragment_bus_route_map): the buses of a bus line
 * that the view model polls, one a page of the bottom sheet's pager with the previous and next controls, the bus of
 * the page and the bus stop as the map's pins, and a dialog when the line has no bus locations.
 */
@AndroidEntryPoint
class BusRouteMapFragment : HiltBaseFragment() {

    var binding: BusRouteMapBinding? = null

    val viewModel: BusRouteMapViewModel by viewModels()

    /** The map base in the layout's map container. */
    val mapFragment: BaseMapFragment?
        get() = childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment?

    /** The bus locations that the sheet shows. */
    var busLocationResponse: GetBusLocationInfoResponse? = null

    var focusedMarker: Marker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BusRouteMapBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.pager.adapter = BusPageAdapter()
        binding.pager.registerOnPageChangeCallback(BusRouteMapPageCallback(this))
        binding.titleText.setOnClickListener(BusRouteMapClickHandler(this, 2)::invoke)
        binding.subtitleText.setOnClickListener(BusRouteMapClickHandler(this, 3)::invoke)
        mapFragment?.selectionCallback = BusRouteMapClickHandler(this, 4)
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollectLambda(this@BusRouteMapFragment, Lifecycle.State.STARTED, this@BusRouteMapFragment, 0)(this) }
        // The map base's own view comes up after this one, so its listeners wait for the start.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { BusRouteMapCollector2(2, this@BusRouteMapFragment)() }
        // The pins go on the map once it is ready; the selected one (the bus stop, a tapped pin) shows focused.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val map = mapFragment ?: return@launchWhenStarted
            map.awaitMap()
            viewModel.displayedMarkers.collect { pins ->
                map.clearMarkers()
                map.addMarkers(pins, viewModel.kSelectedMarker.value) { focusedMarker = it }
            }
        }
    }

    /** Shows the response's buses, [refresh] taking the newest response and keeping the page of the bus shown before. */
    fun renderBusList(refresh: Boolean) {
        val binding = binding ?: return
        if (refresh) {
            busLocationResponse = viewModel.routeState.value
            val list = busLocationResponse?.busLocationList.orEmpty()
            (binding.pager.adapter as BusPageAdapter).submit(list)
            binding.pager.setCurrentItem(list.indexOfFirst { it.busNo == viewModel.lastText }.coerceAtLeast(0), false)
        }
        val list = busLocationResponse?.busLocationList.orEmpty()
        binding.constraintBottomSheet.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isNotEmpty()) BusRouteMapPageCallback(this).onPageSelected(binding.pager.currentItem)
    }

    /** The sheet's lines of the bus at [position]: where it runs from and to with its departure, and where it is now. */
    fun bindBusLocation(position: Int, list: List<GetBusLocationInfoResponse.BusLocationList>) {
        val binding = binding ?: return
        val bus = list.getOrNull(position) ?: return
        binding.routeText.text = getString(R.string.bus_route_map_route, bus.depBusStopName.orEmpty(), bus.desBusStopName.orEmpty(), bus.depOnTime.orEmpty())
        val delay = bus.situation?.toIntOrNull() ?: 0
        val status = if (delay > 0) getString(R.string.ma_operation_status_bus_delay, "$delay") else getString(R.string.ma_operation_status_bus_on_time)
        binding.statusText.text = bus.location?.let { getString(R.string.ma_operation_status_bus_stop_n, it) + "  " + status } ?: status
    }

    /** The bus at [position] and the bus stop become the map's pins, the bus stop selected. */
    fun updateBusLocation(position: Int) {
        val bus = busLocationResponse?.busLocationList?.getOrNull(position) ?: return
        val stop = viewModel.currentLocation ?: return
        viewModel.showBusPins("${stop.latitude}", "${stop.longitude}", bus.lat.orEmpty(), bus.lng.orEmpty())
        val lat = bus.lat?.toDoubleOrNull() ?: return
        val lng = bus.lng?.toDoubleOrNull() ?: return
        mapFragment?.animateToLatLng(LatLng(lat, lng), false)
    }

    /** The camera goes to the route section's bus stop, or between it and the next point where the route gives one. */
    fun moveCamera(options: BusRouteMapOptions.CheckLocationOptions) {
        val lat = options.nextPosLat?.let { (it + options.busStopLat) / 2 } ?: options.busStopLat
        val lng = options.nextPosLng?.let { (it + options.busStopLng) / 2 } ?: options.busStopLng
        mapFragment?.animateToLatLng(LatLng(lat, lng), false)
    }

    /** The marker's pin icon, focused or not. */
    fun updateMarkerIcon(marker: Marker, focused: Boolean) {
        val item = marker.tag as? MapPinItem ?: return
        val map = mapFragment ?: return
        marker.setIcon(map.createMarkerIcon(if (focused) item.itemRes.focus else item.itemRes.small, item.labelTagRes, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The pager's pages: one a bus, its line and where it is bound for. */
    private inner class BusPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var buses: List<GetBusLocationInfoResponse.BusLocationList> = emptyList()

        fun submit(list: List<GetBusLocationInfoResponse.BusLocationList>) {
            buses = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setPadding(0, 8, 0, 8)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bus = buses[position]
            (holder.itemView as TextView).text = getString(R.string.bus_route_map_bus, bus.bizName.orEmpty(), bus.busNo.orEmpty(), bus.destination.orEmpty())
        }

        override fun getItemCount() = buses.size
    }
}
