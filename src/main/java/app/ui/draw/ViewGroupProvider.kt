/*
 * Returns the given ViewGroup for type 0; any other type wraps it in a ViewGroupDisposable built
 * with 8.
 */
package app.ui.draw

import android.view.ViewGroup
import animation.ViewGroupDisposable

class ViewGroupProvider(private val innerView: ViewGroup, private val type: Int): Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when(type) {
            0 -> {
                innerView
            }
            else -> {
                ViewGroupDisposable(innerView, 8)
            }
        }
    }
}
