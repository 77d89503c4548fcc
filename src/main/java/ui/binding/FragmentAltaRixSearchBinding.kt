/*
 * Inflates the place search layout and looks up its title bar, search field and compose view by
 * id, keeping them with the root in one object.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/** The place search's views (fragment_alta_rix_search): the title bar with the keyword field, and the list below it. */
class FragmentAltaRixSearchBinding(
    val root: View,
    val toolbarLayout: View,
    val searchView: SearchView,
    val composeView: ComposeView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAltaRixSearchBinding {
            val root = inflater.inflate(R.layout.fragment_alta_rix_search, parent, false)
            // Inflating with attach false and adding afterwards keeps the returned view the
            // inflated root. With a null parent nothing is attached.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if the layout lacks any of the three ids.
            return FragmentAltaRixSearchBinding(root, root.requireViewById(R.id.toolbar_layout), root.requireViewById(R.id.search_view), root.requireViewById(R.id.compose_view))
        }
    }
}
