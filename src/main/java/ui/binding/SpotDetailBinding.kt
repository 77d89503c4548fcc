/*
 * Finds the Compose header and the list by id in a fragment_spot_detail view, then hands that view
 * to s().
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

/** Binding of fragment_spot_detail: the spot's header (Compose) and the list under it. */
class SpotDetailBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val headerComposeView: ComposeView = view.requireViewById(R.id.header_compose_view)
    @JvmField val recyclerView: RecyclerView = view.requireViewById(R.id.recycler_view)
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpotDetailBinding {
            // Inflated unattached; with attachToParent true the view is added to a non-null parent
            // by hand, and a null parent leaves it detached.
            val view = inflater.inflate(R.layout.fragment_spot_detail, parent, false)
            if (attachToParent) parent?.addView(view)
            return SpotDetailBinding(view)
        }
    }
}
