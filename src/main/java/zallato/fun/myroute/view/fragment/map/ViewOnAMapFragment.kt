/*
 * Shows a map with the spots passed in navigation arguments, plus a bottom sheet with a spot list.
 * onViewCreated binds the view model to the layout, finds the child BaseMapFragment and sets its
 * clustering. Once the map is ready, it launches the spot display and collapses the bottom sheet.
 * Pins selected on the map's view model go to ViewOnAMapCallback, and the sheet's RecyclerView
 * uses spotAdapter. The otokuTarget argument chooses the clustering mode, the peek height and the
 * event logged on resume.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.map.support.ViewOnAMapCallback
import app.map.support.ViewOnAMapFragmentArgs
import app.map.support.ViewOnAMapInflater
import app.map.support.ShowSpotsOnMapLambda
import app.map2.MapSpotInfoAdapter
import app.route.search.AddressSearchViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.toyota.myroute.R
import app.events.AnalyticsEvent
import ui.binding.SelectorBinding
import app.ui8.ThemeAttrs.logViewWithLocation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import viewbinding.ViewBindingFragment

class ViewOnAMapFragment : ViewBindingFragment<SelectorBinding>(ViewOnAMapInflater.INSTANCE) {

    /**
     * Set only while the view exists, and cleared in onDestroyView so the child fragment is not
     * held afterwards.
     */
    var baseMapFragment: BaseMapFragment? = null

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    val mapViewModel by navArgs<ViewOnAMapFragmentArgs>()

    val spotViewModel by viewModels<AddressSearchViewModel>()

    /**
     * Read from the arguments on first use, then cached for the fragment's lifetime.
     */
    val isOtokuTarget by lazy { mapViewModel.otokuTarget }

    /**
     * Starts with an empty list, and its callback is built with 1, while map selection uses 0.
     */
    internal val spotAdapter by lazy { MapSpotInfoAdapter(emptyList(), false, ViewOnAMapCallback(this, 1)) }

    override fun onDestroyView() {
        super.onDestroyView()
        baseMapFragment = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the view again.
        if(isOtokuTarget) {
            logViewWithLocation(AnalyticsEvent.APP_OTOKU_TARGET_SPOT)
        } else {
            logViewWithLocation(AnalyticsEvent.APP_MAP_SPOT_PERIPHERAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.let { it as SelectorBinding
            it.setSelection(spotViewModel)
        }

        // The cast throws if the container holds no fragment or one that is not a BaseMapFragment.
        baseMapFragment = childFragmentManager.findFragmentById(R.id.ViewOnAMapContainer) as BaseMapFragment
        baseMapFragment?.apply {
            clusteringEnabled = true
            simpleClustering = isOtokuTarget
            onMapReady = {
                // Shows the spots of the arguments and lets the bottom sheet list the selected one.
                viewLifecycleOwner.lifecycleScope.launch { ShowSpotsOnMapLambda(this@ViewOnAMapFragment)() }
                val sheet = (this@ViewOnAMapFragment.binding as SelectorBinding).endHolder.rootView
                bottomSheetBehavior = BottomSheetBehavior.from(sheet).apply {
                    // Otoku targets use the base peek height and other spots use the
                    // peripheral-spot one; false applies it without animation.
                    setPeekHeight(resources.getDimensionPixelSize(if (isOtokuTarget) R.dimen.bottom_sheet_view_on_a_map_behavior_peek_height else R.dimen.bottom_sheet_view_on_a_map_behavior_peek_height_peripheral_spot), false)
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            selectionCallback = ViewOnAMapCallback(this@ViewOnAMapFragment, 0)
        }

        // The map's selected pin (a tap, or the first spot when shown) fills the bottom sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null pins are skipped, and each pin is wrapped in a one-element list; collection
            // stops when the view's lifecycle scope is cancelled.
            baseMapFragment!!.mapViewModel.selectedPin.filterNotNull().collect { ViewOnAMapCallback(this@ViewOnAMapFragment, 0)(listOf(it)) }
        }

        binding!!.let { it as SelectorBinding
            (it.endHolder.recyclerView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = spotAdapter
            }
        }

        binding!!.let { it as SelectorBinding
            (it.startHolder.zoomInButton as ImageView).apply {
                setOnClickListener {

                }
            }
        }


        baseMapFragment!!.apply {
            val button = ((this@ViewOnAMapFragment.binding!! as SelectorBinding).startHolder.currentLocationButton as ImageView)
            // 現在地取得ボタン
            setLocationButton(button) {
            }
        }
    }


}
