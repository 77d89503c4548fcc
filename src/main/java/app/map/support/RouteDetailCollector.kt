/*
 * Handles values from RouteDetailFragment, with mode deciding how the untyped value is read. Mode
 * 0 reads a Pair whose first item is a Boolean and, when it is true, sizes and half-expands the
 * bottom sheet. Mode 1 reads routes and other modes read pins. Both of those clear the markers and
 * redraw routes and then pins, taking the half that did not arrive from the view model.
 */
package app.map.support

import com.google.android.material.bottomsheet.BottomSheetBehavior
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import app.ui7.AppContextHolder
import app.mystation.ui.RouteDetailComposables

class RouteDetailCollector(
    private val fragment: RouteDetailFragment,
    private val mode: Int
) {
    suspend fun collect(value: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Pair value throws here.
                val pair = value as Pair<*, *>

                if (pair.first as Boolean) {
                    val hasBusRoute = RouteDetailComposables.hasBusMode(fragment.viewModel.trsType)
                    val behavior = fragment.bottomSheetBehavior
                    val measuredHeight = fragment.requireView().measuredHeight
                    val context = AppContextHolder.context
                        ?: throw NullPointerException("should be initialized in application")
                    // Half-expanded height of 188dp as a share of the view; 0.5 when out of range
                    val ratio = (188.0f * context.resources.displayMetrics.density).toInt().toFloat() / measuredHeight
                    // Example: density 2.0 gives 376 px, so a 1504 px view yields 0.25. A view
                    // measured at height 0 gives Infinity, which fails ratio < 1 and falls back to
                    // 0.5, and the negated checks also reject NaN.
                    behavior.halfExpandedRatio =
                        if (hasBusRoute || !(ratio > 0.0f) || !(ratio < 1.0f)) 0.5f else ratio

                    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
            }

            1 -> {
                // When the map is not ready the update is dropped. A null routes pair still clears
                // the markers and re-adds the pins.
                val routes = value as Pair<*, *>?
                val map =
                    fragment.mapFragment!!.googleMap ?: return

                // Clearing first makes each update rebuild the whole overlay, so a routes change
                // keeps the current pins.
                fragment.mapFragment!!.clearMarkers()
                routes?.let {
                    fragment.drawRoutesOnMap(map, it.first as Map<*, *>, it.second as List<*>)
                }
                fragment.mapFragment!!.addPinsSilently(fragment.viewModel.pins.value)
            }

            else -> {
                val pins = value as List<*>
                val map =
                    fragment.mapFragment!!.googleMap ?: return

                fragment.mapFragment!!.clearMarkers()
                // Reading the current routes keeps them drawn when only the pins changed.
                fragment.viewModel.routes.value?.let {
                    fragment.drawRoutesOnMap(map, it.first, it.second)
                }
                fragment.mapFragment!!.addPinsSilently(pins)
            }
        }
    }
}
