/*
 * Calls e on the wrapped object when its view detaches from its window; the kind code chooses the
 * policy. Kind 0 calls it unconditionally. Other kinds first walk the parent chain and skip the
 * call if an ancestor carries a true pooling-container tag. Attaching does nothing for either
 * kind.
 */
package app.callbacks3

import android.view.View
import android.view.ViewParent
import app.callbacks3.a_2
import jp.co.toyota.myroute.R

public class AttachStateListener(
    private val view: a_2,
    private val kind: Int
) : View.OnAttachStateChangeListener {
    public override fun onViewAttachedToWindow(p1: View) = when(kind) {
        0 -> {
        }
        else -> {
        }
    }

    public override fun onViewDetachedFromWindow(p1: View) {
        when(kind) {
            0 -> view.e()
            else -> {
                // Disposal is skipped while any ancestor is tagged as a pooling container
                var isPooling = false
                val parents = l70.f_2.e(view.getParent(), g6.o0_2.Q).iterator()
                while (parents.hasNext()) {
                    val parent = parents.next() as ViewParent
                    if (parent is View) {
                        val tagged = parent.getTag(R.id.is_pooling_container_tag) as? Boolean
                        // A missing or non-Boolean tag keeps the previous result, and the first
                        // ancestor tagged true ends the walk, so later ancestors are never
                        // inspected.
                        isPooling = tagged ?: isPooling
                        if (isPooling) {
                            break
                        }
                    }
                }
                if (!isPooling) {
                    view.e()
                }
            }
        }
    }
}
