/*
 * Inflates the route search layout and keeps its back button, input card, transport type list and
 * results view for the fragment to wire up.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

/** View binding of fragment_route_search: the back button, the input card, the transport type row and the results. */
class FragmentRouteSearchBinding private constructor(
    val root: View,
    val btnBack: View,
    val inputCard: ComposeView,
    val trsTypeRecyclerView: RecyclerView,
    val resultsView: ComposeView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRouteSearchBinding {
            // Inflating with attach false keeps root as the layout's own view. It is then added to
            // parent only if attachToParent is true and parent is not null.
            val root = inflater.inflate(R.layout.fragment_route_search, parent, false)
            if (attachToParent) parent?.addView(root)
            // btnBack is taken as a plain View, so any view with that id fits. Each of the others
            // must be the type named in its type argument, or the cast into the constructor fails.
            return FragmentRouteSearchBinding(
                root,
                root.requireViewById<View>(R.id.btnBack),
                root.requireViewById<ComposeView>(R.id.inputCard),
                root.requireViewById<RecyclerView>(R.id.trsTypeRecyclerView),
                root.requireViewById<ComposeView>(R.id.resultsView),
            )
        }
    }
}
