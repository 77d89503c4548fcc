/*
 * Handles results that come back from sheets and dialogs on CollectionFragment, with kind deciding
 * how to read the argument. Each branch builds a task and hands it to o70.j0.q along with a value
 * derived from the fragment; only kind 1 derives that value from viewLifecycleOwner instead of the
 * fragment itself.
 */
package app.mycollection

import action.PositiveResultTask
import dialog.DialogResult
import group.CollectionGroup
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import kotlin.Unit

class SheetResultHandler(
    @JvmField val fragment: CollectionFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val dialogResult = o as DialogResult
                when (dialogResult) {
                    // Any result other than Positive is ignored.
                    DialogResult.Positive -> {
                        val parent = this.fragment
                        o70.j0.q(u7.b1_2.i(parent), null, null, PositiveResultTask(parent, null, 1), 3)
                    }
                    else -> {}
                }
            }

            1 -> {
                val option = o as CollectionGroup
                val cell = this.fragment
                o70.j0.q(u7.b1_2.i(cell.viewLifecycleOwner), null, null, GroupSelectedTask(option, cell, null, 3), 3)
            }

            else -> {
                val type = o as BottomSheetItem
                val parent = this.fragment
                o70.j0.q(u7.b1_2.i(parent), null, null, ItemSelectedTask(type, parent, null), 3)
            }
        }
    }
}
