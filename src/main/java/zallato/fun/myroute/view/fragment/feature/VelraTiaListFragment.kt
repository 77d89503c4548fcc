package zallato.`fun`.myroute.view.fragment.feature

import ads.admob.AdUnitLoader
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SelectTabLayoutBinding
import app.elviren.AdSpotListFlowCollector
import app.elviren.VelraTiaBindingInflater
import app.elviren.VelraTiaCallback
import kotlinx.coroutines.launch
import app.ui.actions.DebouncedClickListener
import app.ui8.ThemeAttrs.logViewWithLocation
import viewbinding.ViewBindingFragment
import app.peltaria.PeltaRiaViewModel
import app.region.Region

/**
 * 特集スポットリスト画面
 */
@AndroidEntryPoint
class VelraTiaListFragment : ViewBindingFragment<SelectTabLayoutBinding>(VelraTiaBindingInflater) {

    val viewModel by viewModels<PeltaRiaViewModel>()
    var listPopupWindow: PopupWindow? = null

    /** Logs the area search for each area value; added again on each resume. */
    private val areaViewLog = Observer<Region.Area?> {
        if (it != null) {
            // An empty event id is treated like a missing one, so the three-value form is sent
            // only with a non-empty id.
            if (it.searchEventId.isNullOrEmpty()) {
                logViewWithLocation(AnalyticsEvent.AREA_SPECIAL_TOP, it.fullAreaNameForTracking)
            } else {
                logViewWithLocation(
                    AnalyticsEvent.AREA_SPECIAL_TOP,
                    it.fullAreaNameForTracking,
                    params2 = it.searchEventId!!
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to this screen logs the area search again
        // for the current area value. Only this screen's own observer is taken off; the drop-down
        // keeps its own.
        viewModel.getAreaInfo().removeObserver(areaViewLog)
        viewModel.getAreaInfo().observe(viewLifecycleOwner, areaViewLog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewModel = viewModel
        val adUnitLoader =
            AdUnitLoader(VelraTiaCallback(this, 0))
        // The loader follows the view lifecycle, not the fragment's, so it is recreated with each
        // new view.
        viewLifecycleOwner.lifecycle.addObserver(adUnitLoader)
        // The list of the area's sections, with their ad rows, follows the view model's sections.
        viewLifecycleOwner.lifecycleScope.launch(block = AdSpotListFlowCollector(this, adUnitLoader))
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted ids are ignored; any emission from either flow only triggers another
            // attempt to add a sponsored ad unit.
            viewModel.velraTiaIds.collect {
                adUnitLoader.addSponsoredAdUnitIdIfPossible()
            }
        }
        // Both collectors run in the view scope and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getFilterSearchSpotResult().collect {
                adUnitLoader.addSponsoredAdUnitIdIfPossible()
            }
        }
        binding!!.progressBar.setOnClickListener(DebouncedClickListener(
            1,
            VelraTiaCallback(
                this,
                1
            )
        ))
    }
}
