/*
 * Inflates the guide page layout, whose root must be a ScrollView, and holds that root with two
 * child views looked up by id.
 */
package bindings

import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import jp.co.toyota.myroute.R

/** Binding of res/layout/fragment_guides.xml, a guide page: its scrolling body, heading and compose content. */
class FragmentGuidesBinding(
    val contentView: ScrollView,
    val searchBar: TextView,
    val titleView: ComposeView,
) : ViewBinding {

    override fun getRoot(): ScrollView = contentView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentGuidesBinding {
            val root = inflater.inflate(R.layout.fragment_guides, null, false) as ScrollView
            // The view with id guidesTitle is held as searchBar and guidesContent as titleView; a
            // missing id throws.
            return FragmentGuidesBinding(root, root.requireViewById(R.id.guidesTitle), root.requireViewById(R.id.guidesContent))
        }
    }
}
