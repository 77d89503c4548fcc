/*
 * Runs setup of the share reserve map screen, with caseIndex choosing between full setup and just
 * showing the quit dialog. Full setup sizes the bottom sheet from the fragment container, stores
 * its behavior on the fragment, and wires the cancel button and map callbacks. It then restores
 * either a previous facility search or a saved spot from the arguments that ShareReserveMapHandler
 * writes. It needs the container already laid out and the map already available, since it reads
 * the container height and unwraps googleMap.
 */
package app.reservation

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ticket.ui.CatalogTicketLayoutListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlinx.coroutines.launch

class ShareReserveMapSetup(private val fragment: ShareReserveMapFragment, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // getDimension gives pixels, truncated here to an int margin.
                val bottomMargin = fragment.resources.getDimension(R.dimen.common12dp).toInt()
                val containerHeight = fragment.binding.fragmentContainer.height
                fragment.binding.headerBinding.shareReserveMapSpotInfo.also { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    // Peek height is half the container, e.g. a 1600 px container peeks at 800 px;
                    // the next line gets the container height minus the margin, 1564 px with a 36
                    // px margin.
                    behavior.setPeekHeight(fragment.binding.fragmentContainer.height / 2, false)
                    behavior.l_2 = containerHeight - bottomMargin
                    // Must be assigned before the registrations below, which read
                    // fragment.bottomSheetBehavior.
                    fragment.bottomSheetBehavior = behavior
                }
                // ShareSheetCallback is added only when the nav args status code equals "101", and
                // it gets the same container-minus-margin height.
                if (fragment.navArgs.statusCode == "101") {
                    fragment.bottomSheetBehavior.w(ShareSheetCallback(fragment, containerHeight - bottomMargin))
                }
                // Collecting in the view lifecycle scope stops listening to the cancel button when
                // the view is destroyed; each click opens the quit dialog.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.binding.headerBinding.cancelBut.onClick().collect { fragment.showQuitReserveDialog() }
                }
                // Throws if the map fragment or its map is not ready yet.
                val map = fragment.mapFragment!!.googleMap!!
                val behavior = fragment.bottomSheetBehavior
                val sheet = fragment.binding.headerBinding.shareReserveMapSpotInfo
                // keeps the map in step with the bottom sheet as it moves or its container is laid out again
                val callback = h_2(map)
                val parentView = sheet.parent as View
                behavior.w(callback)
                parentView.addOnLayoutChangeListener(CatalogTicketLayoutListener(1, callback, sheet))
                if (fragment.arguments?.get("peltaRiaData") != null) {
                    val query = fragment.arguments?.get("peltaRiaData") as SearchResult
                    // Skips the search when the view model already has results, so returning to
                    // the screen does not search again, yet the camera still moves to the query.
                    if (!fragment.viewModel.mapState.isSearched.value) {
                        fragment.viewModel.searchFacilities(query, fragment.navArgs.mobility.bizCompanyCd)
                    }
                    fragment.mapFragment!!.animateToPoint(query.latLng, 13f)
                } else {
                    // With no stored search, the saved spot is loaded; defaultZoom is null when no
                    // zoomLevel was stored.
                    fragment.viewModel.loadSavedSpot(
                        mobility = fragment.navArgs.mobility,
                        codeInfo = fragment.navArgs.companyCodeInfo,
                        consLvl = fragment.navArgs.consSeqNo,
                        extraInfo = fragment.navArgs.extraInfo,
                        defaultZoom = fragment.arguments?.getString("zoomLevel")?.toFloat(),
                    )
                }
                Unit
            }
            else -> fragment.showQuitReserveDialog()
        }
    }
}
