/*
 * Inflates the group page's layout, binds its one compose view, and carries two slots, a view
 * model and a lifecycle owner, for the caller to fill.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import app.collection.group.MemoListViewModel
import jp.co.toyota.myroute.R

/** The my-collection group page's views (fragment_my_collection_group): its content area. */
class FragmentMyCollectionGroupBinding(val root: View, val composeView: ComposeView) {
    /**
     * Both slots start null and stay null until set from outside; nothing in this class reads
     * them.
     */
    var viewModel: MemoListViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMyCollectionGroupBinding {
            val root = inflater.inflate(R.layout.fragment_my_collection_group, parent, attachToParent)
            return FragmentMyCollectionGroupBinding(root, root.requireViewById(R.id.composeView))
        }
    }
}
