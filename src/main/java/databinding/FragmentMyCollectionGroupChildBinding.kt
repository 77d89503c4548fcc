package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

/**
 * A group's items screen's views (fragment_my_collection_group_child): the bar, the items or their empty view, and
 * the actions under them (the map of the group; in edit mode, adding the checked items to groups and removing them).
 */
class FragmentMyCollectionGroupChildBinding(val root: View) {
    val titleBar: ComposeView = root.requireViewById(R.id.title_bar)
    val mycollectionList: RecyclerView = root.requireViewById(R.id.mycollection_list)
    val emptyView: ComposeView = root.requireViewById(R.id.empty_view)
    val viewOnMapButton: Button = root.requireViewById(R.id.view_on_map_button)
    val addGroupToItem: Button = root.requireViewById(R.id.add_group_to_item)
    val btnListItemDelete: Button = root.requireViewById(R.id.btn_list_item_delete)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMyCollectionGroupChildBinding(inflater.inflate(R.layout.fragment_my_collection_group_child, parent, false).also {
                if (attachToParent) parent?.addView(it)
            })
    }
}
