package ticket.catalog.adapter

import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView

import app.facility.ui.MultiViewTypeListAdapter

import ui.binding.EditFormBinding

/**
 * Keeps the owning adapter next to the edit form binding.
 */
class SimpleItemViewHolder constructor(

    /** The adapter. */
    val adapter: MultiViewTypeListAdapter,

    /** The binding. */
    val binding: EditFormBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

    /** The name fields' watchers of the person last bound, taken off when the row is bound again. */
    var primaryWatcher: TextWatcher? = null
    var secondaryWatcher: TextWatcher? = null
}
