/*
 * Wraps an already inflated my-collection view, looking up its title, tabs, pager and ComposeView
 * by id at construction. It also carries a view model and a lifecycle owner for callers to set.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.collection.group.MemoListViewModel
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R

/** The my-collection top's views (fragment_my_collection): the title, the tabs, the pages and the content area. */
class FragmentMyCollectionBinding(val root: View) {
    /** The title row. */
    class Content(val title: TextView)

    val contentBinding = Content(root.requireViewById(R.id.title))
    val tabs: TabLayout = root.requireViewById(R.id.tabs)
    val pager: ViewPager2 = root.requireViewById(R.id.pager)
    val composeView: ComposeView = root.requireViewById(R.id.composeView)
    /**
     * Both stay null until a caller assigns them.
     */
    var viewModel: MemoListViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * bind does no inflating, and any missing id throws from requireViewById during
         * construction.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMyCollectionBinding(view)
    }
}
