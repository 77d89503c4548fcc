// Stand-in for com.google.android.material.datepicker.ColumnLayoutFactory, an item decoration under a renamed name that
// the using-ticket screen's sideways spot list adds with a number: here that many dp on each side of each item.
package com.google.android.material.datepicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ColumnLayoutFactory(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = (spaceDp * view.resources.displayMetrics.density).toInt()
        outRect.set(px, 0, px, 0)
    }
}
