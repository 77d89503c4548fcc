// Stand-in for com.google.android.material.datepicker.m_2, an item decoration under R8's name that the app's lists add
// with a number: here the space under each item, that many dp.
package com.google.android.material.datepicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class m_2(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (spaceDp * view.resources.displayMetrics.density).toInt()
    }
}
