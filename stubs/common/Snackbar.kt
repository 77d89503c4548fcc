// common.k: the Material Components Snackbar under R8's name.
package common

import com.google.android.material.snackbar.Snackbar

/** common.k: the same Snackbar under R8's name, its members as app.fragment3.BusRouteNavigator calls them: i = make, e = setAnchorView, k = show. */
class k(private val snackbar: Snackbar) {
    fun e(anchor: android.view.View?) { snackbar.setAnchorView(anchor) }

    fun k() = snackbar.show()

    companion object {
        @JvmStatic fun i(view: android.view.View, text: CharSequence, duration: Int) = k(Snackbar.make(view, text, duration))
    }
}
