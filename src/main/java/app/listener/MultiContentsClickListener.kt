package app.listener

import android.view.View
import android.widget.CheckBox
import app.collection.MyCollectionInfo
import app.list.adapter.CollectionAdapter
import mycollection.ui.MyCollectionGroupChildModel

/**
 * The check box of a group's row of [item]: the row keeps its check, and the adapter's owner hears of it
 * ([CollectionAdapter.itemClickListener]). [kind] 1 is the collection rows' check box.
 */
class MultiContentsClickListener(
    private val checkBox: CheckBox,
    private val adapter: CollectionAdapter,
    private val item: MyCollectionInfo,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Found by its item, as rows moved by a removal above them keep the position they were bound at.
        adapter.currentList.filterIsInstance<MyCollectionGroupChildModel>().firstOrNull { it.myCollectionInfo == item }?.isChecked = checkBox.isChecked
        adapter.itemClickListener?.invoke(checkBox.isChecked, item)
    }
}
