/*
 * Handles c(view, state) and b(view) according to role a. Role 1 passes a NestedScrollView's
 * negated scroll offsets to its u on state 4. Role 0 calls cancel on its j_2 on state 5. Any other
 * role, such as 2 from the GoogleMap constructor, calls the metrics h_2.i with an empty array and
 * then sets the map's bottom padding from the sheet position on both callbacks.
 */
package com.google.android.material.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.GoogleMap
import ui.binding.ScreenBinding

class h_2(
    o: Any?,
    i: Int
) : c_2() {

    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    constructor(mapView: GoogleMap) : this(mapView, 2)

    override fun c(bottomSheet: View, newState: Int) {
        when (a) {
            1 -> {
                if (newState == 4) {
                    val coordinator = b as ScreenBinding
                    val nestedScrollView =  coordinator.pager as NestedScrollView
                    // The deltas are the negated current offsets, e.g. scrollX 0 and scrollY 350
                    // give 0 and -350.
                    val dx = 0 - nestedScrollView.scrollX
                    val dy = 0 - nestedScrollView.scrollY

                    nestedScrollView.u(dx, dy, false)

                }
            }
            0 -> {
                if (newState == 5) {
                    (b as j_2).cancel()
                }
            }
            else -> {
                com.google.firebase.perf.metrics.h_2.i(arrayOf<Any?>())

                this.e(bottomSheet)
                return
            }
        }
    }

    private fun d(view: View) {}

    override fun b(bottomSheet: View) {

        when (a) {
            1 -> { }
            0 -> { }
            else -> {
                com.google.firebase.perf.metrics.h_2.i(arrayOf<Any?>())

                this.e(bottomSheet)
            }
        }
    }

    fun e(bottomSheet: View) {
        val parentView = bottomSheet.parent as ViewGroup
        val parentHeight = parentView.height
        val sheetTop = bottomSheet.top
        // Distance from the sheet's top to the parent's bottom, e.g. parent height 2000 and sheet
        // top 1400 give a bottom padding of 600.
        val bottomInset = parentHeight - sheetTop

        val mapView = this.b as GoogleMap

        mapView.setPadding(0, 0, 0, bottomInset)
    }

}
