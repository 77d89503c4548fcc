/*
 * Adds a 20dp bottom gap under RecyclerView items. With isTabLayout, only the first half of the
 * items get it, and only when the list holds five to eight items; otherwise every item gets it.
 * The screen density comes from AppContextHolder.context, which must be set first or a
 * NullPointerException is thrown.
 */
package ticket.catalog.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui7.AppContextHolder

class BottomSpaceDecoration(
    val isTabLayout: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (isTabLayout) {
            val itemCount = state.itemCount
            if (itemCount == 5 || itemCount == 6 || itemCount == 7 || itemCount == 8) {
                val pos = parent.getChildAdapterPosition(view)
                // Integer division sets the cutoff: with 7 items, 7 / 2 = 3, so positions 0 to 2
                // get the gap.
                if (pos < state.itemCount / 2) {
                    val context = AppContextHolder.context
                        ?: throw NullPointerException("should be initialized in application")
                    // At density 3.0 this gives 60 pixels; any fraction is truncated by toInt.
                    outRect.bottom = (20.0f * context.resources.displayMetrics.density).toInt()
                }
            }
        } else {
            val context = AppContextHolder.context
                ?: throw NullPointerException("should be initialized in application")
            outRect.bottom = (20.0f * context.resources.displayMetrics.density).toInt()
        }
    }
}
