package ui.binding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view binding of two layouts of one form, a ConstraintLayout root with a compose header and a list; [kind] tells
 * them apart: 0 fragment_facility_detail (headerBar), 1 fragment_more_history (header_compose_view).
 */
class MultiLayoutBinding2(
    private val rootLayout: ConstraintLayout,
    @JvmField val composeView: ComposeView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val kind: Int,
) : ViewBinding {
    val headerComposeView: ComposeView get() = composeView

    override fun getRoot(): ConstraintLayout = rootLayout
}
