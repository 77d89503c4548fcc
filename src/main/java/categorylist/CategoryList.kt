package categorylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import ui.binding.NameButtonBinding

/** A row of the category list (app.campaign.MultiTypeAdapter's categories). */
class CategoryViewHolder(val binding: NameButtonBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A category's select button (kind 0): the tapped category becomes the list's selected one (the
 * adapter's secondaryCallback), and the list shows it selected.
 */
class CategorySelectAction(private val adapter: MultiTypeAdapter, private val position: Int, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.secondaryCallback = (adapter.items as List<*>)[position]
        adapter.notifyDataSetChanged()
    }
}
