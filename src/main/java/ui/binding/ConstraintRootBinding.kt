package ui.binding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/** The view binding of the my-station link detail (fragment_mystation_link_detail): its root and the compose view it draws in. */
class ConstraintRootBinding(@JvmField val root: View, @JvmField val headerLayout: ComposeView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ConstraintRootBinding(view, view.requireViewById(R.id.headerLayout))
    }
}
