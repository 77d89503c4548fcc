/*
 * Reserves room after each item: below it when b is RecyclerView.VERTICAL, otherwise to its right.
 * The size is the intrinsic height or width of the drawable in a. There is no room when that
 * drawable is null.
 */
package app.fragment2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b0_2

class DividerItemDecoration(context: Context) : b0_2(context) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = a

        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
        } else {
            if (b == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, drawable.intrinsicHeight)
            } else {
                outRect.set(0, 0, drawable.intrinsicWidth, 0)
            }
        }

        // 末尾のものはつけない
        val holder = RecyclerView.N(view)
        // A view with no holder counts as position -1, which matches only when state.b() is 0. The
        // item whose position equals state.b() minus 1 gets an empty offset, so no gap follows it.
        if ((holder?.absoluteAdapterPosition ?: -1) == state.b() - 1) {
            outRect.setEmpty()
        }
    }
}
