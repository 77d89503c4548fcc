// app.platform.DifferCallback: Paging's DifferCallback, which hands the presenter's changes to the differ's list update
// callback (the adapter's notifications).
package app.platform

import app.paging.ItemMeta

class DifferCallback(private val differ: ItemMeta, private val kind: Int) {
    fun onChanged(position: Int, count: Int) = differ.updateCallback?.onChanged(position, count, null)

    fun onInserted(position: Int, count: Int) = differ.updateCallback?.onInserted(position, count)

    fun onRemoved(position: Int, count: Int) = differ.updateCallback?.onRemoved(position, count)
}
