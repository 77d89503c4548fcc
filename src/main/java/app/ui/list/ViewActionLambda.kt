/*
 * One Function1 class serves four callbacks chosen by kind, with payload and index captured at
 * construction and the call argument supplying the rest. Kind 0 handles an item click, 1 inserts a
 * collection, 2 centres children vertically and any other kind prefetches from a cursor. The
 * secondary constructor fixes kind at 1.
 */
package app.ui.list

import android.view.View
import app.campaign.MultiTypeAdapter
import app.paging2.ScreenTracker
import app.ui7.AppContextHolder
import layout.Canvas
import layout.Placeable
import prefetch.PagerCursor
import snapshot.ArrayListSink
import snapshot.FlowController

class ViewActionLambda(
    val payload: Any?,
    val index: Int,
    val kind: Int,
) : Function1<Any?, Any?> {

    constructor(index: Int, payload: Collection<*>) : this(payload, index, 1)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Records the adapter, position and clicked view, then passes the item at index to
                // primaryCallback; a null callback skips the call.
                val adapter = payload as MultiTypeAdapter
                val view = arg as View
                AppContextHolder.trackArgs(arrayOf<Any?>(adapter, index, view))
                adapter.primaryCallback?.invoke(adapter.items[index])
                Unit
            }
            1 -> ArrayListSink.insertAll(index, payload as Collection<*>, arg as List<*>)
            2 -> {
                val children = payload as ArrayList<Placeable>
                val canvas = arg as Canvas
                val childCount = children.size

                var i = 0
                while (i < childCount) {
                    val child = children[i]
                    // index acts as the available height: with index 100 and a child 40 high, the
                    // child sits at x 0, y 30.
                    Canvas.place(canvas, child, 0, (index - child.height) / 2)
                    i++
                }
                Unit
            }
            else -> {
                val spotExpandableList = payload as ScreenTracker
                val listViewEntity = arg as PagerCursor
                val state = spotExpandableList.state
                // enter and leave a snapshot that does not record reads
                val snapshot = FlowController.current()
                val observer = snapshot?.observer()
                FlowController.restore(snapshot, FlowController.enter(snapshot), observer)
                checkNotNull(state)

                // -1 means no count was set; fall back to two items
                var remaining = listViewEntity.count
                if (remaining == -1) remaining = 2

                // Prefetches consecutive positions starting at index, e.g. index 5 with count -1
                // loads 5 and 6.
                for (i in 0 until remaining) {
                    listViewEntity.prefetch(index + i)
                }
                Unit
            }
        }
    }
}
