/*
 * Lets the user reorder route places in the edit list by dragging vertically; swiping is disabled.
 * Each move step rewrites the list held in the adapter's state flow and tells the adapter about
 * the move. It also swaps the place-name hints between the two rows and collapses the bottom
 * sheet.
 */
package app.map.support

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.campaign.MultiTypeAdapter
import timber.log.Timber
import routeeditlist.RouteEditViewHolder
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`66`.RouteEditFragment
import kotlinx.coroutines.flow.MutableStateFlow

class RouteEditDragCallback(
    private val adapter: MultiTypeAdapter,
    private val fragment: RouteEditFragment
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Swipe flags are 0, so onSwiped is never reached through a swipe.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromHolder = viewHolder as RouteEditViewHolder
        val toHolder = target as RouteEditViewHolder
        // Both positions must be valid indexes into the current list for the remove and add below.
        val fromPosition = fromHolder.absoluteAdapterPosition
        val toPosition = toHolder.absoluteAdapterPosition
        Timber.d("route place moved from %d to %d", fromPosition, toPosition)
        val places = adapter.items as MutableStateFlow<List<RoutePlace?>>
        // Removing and then inserting moves one element. For example, moving [A,B,C] from 0 to 2
        // gives [B,C] after the remove and then [B,C,A].
        val currentList = places.value.toMutableList()
        val movedItem = currentList[fromPosition]
        currentList.removeAt(fromPosition)
        currentList.add(toPosition, movedItem)
        // Assigning a new list rather than mutating the old one is what lets the StateFlow emit,
        // since it skips values equal to the current one.
        places.value = currentList
        adapter.notifyItemMoved(fromPosition, toPosition)

        // The hints follow the slot, not the moved item
        val oldViewHolder = fromHolder.binding
        // onMove fires once for each row crossed, so swapping only the two rows in each step is
        // enough to keep every hint with its position.
        val oldViewHolderHint = oldViewHolder.placeName.hint
        oldViewHolder.placeName.hint = toHolder.binding.placeName.hint
        toHolder.binding.placeName.hint = oldViewHolderHint
        // The bottom sheet is collapsed on every move step, not only when the drag ends.
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        Timber.d("%s", fragment.routeEditViewModel)
        // Returning true confirms the move, so ItemTouchHelper continues the drag from the new
        // position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
