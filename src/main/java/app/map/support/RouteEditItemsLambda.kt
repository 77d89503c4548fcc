/*
 * One function object serves two unrelated callbacks, and its three untyped captures are cast
 * according to kind. Kind 0 treats them as the fragment, the clicked route edit item and its
 * binding, records the click, and launches the edit work in the view lifecycle scope. Any other
 * kind walks the list in the first capture's a field and adds builder entries, choosing label,
 * icon and handler by each element's type. Both paths return Unit.
 */
package app.map.support

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.lifecycle.lifecycleScope
import app.databinding.RouteEditItemBinding
import app.mapstate.RouteEditItem
import app.routeedit.RouteEditLaunchLambda
import app.tracking.TrackedView
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import kotlinx.coroutines.launch

/** Kind 0 handles a route edit click; kind 1 fills a text context menu from its items. */
class RouteEditItemsLambda(
    private val fragment: Any?,
    private val captures: Any?,
    private val captures2: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 0) {
            val self = fragment as RouteEditFragment
            val captured = captures as RouteEditItem
            val captured2 = captures2 as RouteEditItemBinding?
            val view = arg as View
            TrackedView.record(self, captured, captured2, view)
            // The binding is captured as nullable but required here. A null binding throws before
            // any coroutine is launched.
            val binding = captured2!!
            self.viewLifecycleOwner.lifecycleScope.launch(
                block = RouteEditLaunchLambda(self, captured, binding, null, 17),
            )
        } else {
            // These casts rely on the caller passing the captures in this order. A mismatch fails
            // with ClassCastException.
            val data = fragment as w1.c_2
            val context = captures as Context?
            val menuState = captures2 as w1.g_2
            val builder = arg as f1.e_2
            val items = data.a
            for (index in 0 until items.size) {
                var icon: c3.g_2? = null
                when (val action = items[index]) {
                    is w1.d_2 -> {
                        val label = ty.l1_2(action, 17)
                        if (action.c != 0) {
                            icon = c3.g_2(-1930700965, true, bx.o_2(action, 1))
                        }
                        f1.e_2.b(builder, label, icon, wx.x0_2(8, action, menuState), 6)
                    }
                    is w1.h_2 -> {
                        // Elements of this type are skipped entirely when no Context was supplied.
                        if (context != null) {
                            val actionIndex = action.c
                            val classification: TextClassification = action.b
                            // A negative index means the classification itself supplies the label,
                            // icon and handler. A non-negative index instead selects one
                            // RemoteAction from the classification's actions list.
                            if (actionIndex < 0) {
                                val label = ty.l1_2(classification, 18)
                                val drawable: Drawable? = classification.icon
                                if (drawable != null) {
                                    icon = c3.g_2(-1123224187, true, bx.o_2(drawable, 2))
                                }
                                f1.e_2.b(builder, label, icon, wx.x0_2(9, context, classification), 6)
                            } else {
                                // An index at or beyond the size of actions throws
                                // IndexOutOfBoundsException.
                                val remoteAction: RemoteAction = classification.actions[actionIndex]
                                val isFirst = actionIndex == 0
                                val label = ty.l1_2(remoteAction, 19)
                                // The first remote action always gets an icon. Later ones get an
                                // icon only when shouldShowIcon returns true.
                                if (isFirst || remoteAction.shouldShowIcon()) {
                                    icon = c3.g_2(-1261173016, true, bx.o_2(remoteAction, 3))
                                }
                                f1.e_2.b(builder, label, icon, ww.b_2(remoteAction, 13), 6)
                            }
                        }
                    }
                    is w1.f_2 -> builder.a.add(f1.b_2.b)
                }
            }
        }
        return Unit
    }
}
