/*
 * Listens for scroll changes on one of two detail screens and, on each change, reports to a
 * callback how far an anchor view has slid under the header bar. The kind given at construction
 * picks the screen: 0 casts the fragment to SpotArticleFragment, and any other value casts it to
 * FacilityDetailFragment, so a mismatched pair fails with a ClassCastException on the first
 * scroll. Both branches first pass every scroll argument to cb_2.b, then run the same measurement
 * on that fragment's header bar and anchor view.
 */
package app.fragment2

import android.view.View
import androidx.fragment.app.Fragment
import app.map.support.FacilityDetailCallback
import app.util.ViewLocation
import zallato.`fun`.myroute.databinding.FragmentSpotArticleBinding
import zallato.`66`.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import app.ui7.cb_2

class ScrollChangeHandler(
    val fragment: Fragment,
    val kind: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (kind) {
            0 -> {
                val spotFragment = fragment as SpotArticleFragment
                cb_2.b(arrayOf<Any?>(spotFragment, view, scrollX, scrollY, oldScrollX, oldScrollY))
                val anchorView = spotFragment.headerAnchorView
                val headerBar = (spotFragment.binding!! as FragmentSpotArticleBinding).headerBar
                val callback = FragmentCallback(spotFragment, 6)
                // Reports how far (0..1) the anchor view has moved under the bottom of the header bar.
                if (anchorView != null && anchorView.height != 0) {
                    // Both views are measured in screen coordinates, so the comparison holds even
                    // when they sit in different parents.
                    val headerBarTop = ViewLocation.onScreen(headerBar).y
                    val headerBarBottom = headerBar.height + headerBarTop
                    val anchorTop = ViewLocation.onScreen(anchorView).y
                    // An anchor whose top is still below the header bar's bottom edge reports 0.
                    if (anchorTop > headerBarBottom) {
                        callback.invoke(0.0f)
                    } else {
                        // For example, a header bar bottom at 200 px and an anchor top at 150 px
                        // with an anchor height of 100 gives (200 - 150) / 100 = 0.5; once the
                        // overlap exceeds the anchor height, the ratio is capped at 1.
                        callback.invoke(Math.min((headerBarBottom - anchorTop).toFloat() / anchorView.height, 1.0f))
                    }
                }
            }
            else -> {
                val facilityFragment = fragment as FacilityDetailFragment
                cb_2.b(arrayOf<Any?>(facilityFragment, view, scrollX, scrollY, oldScrollX, oldScrollY))
                val anchorView = facilityFragment.headerAnchorView
                val headerBar = facilityFragment.binding!!.headerBar
                val callback = FacilityDetailCallback(facilityFragment, 0)
                // Reports how far (0..1) the anchor view has moved under the bottom of the header bar.
                if (anchorView != null && anchorView.height != 0) {
                    val headerBarTop = ViewLocation.onScreen(headerBar).y
                    val headerBarBottom = headerBar.height + headerBarTop
                    val anchorTop = ViewLocation.onScreen(anchorView).y
                    if (anchorTop > headerBarBottom) {
                        callback.invoke(0.0f)
                    } else {
                        // This is the same computation as the first branch, reported through
                        // FacilityDetailCallback instead.
                        callback.invoke(Math.min((headerBarBottom - anchorTop).toFloat() / anchorView.height, 1.0f))
                    }
                }
            }
        }

    }
}
