package categorylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import ticket.Category2
import ui.binding.NameButtonBinding

/** A row of the category list (app.campaign.MultiTypeAdapter's categories). */
class CategoryViewHolder(val binding: NameButtonBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A category's select button (kind 0): the tapped category becomes the list's selected one (the
 * adapter's secondaryCallback), the list shows it selected, and it goes to the list's owner (its primaryCallback).
 */
@Suppress("UNCHECKED_CAST")
class CategorySelectAction(private val adapter: MultiTypeAdapter, private val position: Int, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val category = (adapter.items as List<*>)[position]
        adapter.secondaryCallback = category
        adapter.notifyDataSetChanged()
        (adapter.primaryCallback as ((Category2) -> Unit)?)?.invoke(category as Category2)
    }
}
