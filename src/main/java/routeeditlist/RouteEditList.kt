package routeeditlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import ui.binding.RoutePlaceItemBinding

/** A place row of the route edit's list (app.campaign.MultiTypeAdapter's type 3). */
class RouteEditViewHolder(val binding: RoutePlaceItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A route edit row's taps: kind 0 the place name (the adapter's primary callback, which asks for
 * another place), kind 1 the clear button (its secondary callback, which removes the place); each
 * with the row's position when tapped.
 */
class ItemClickListener(private val holder: RouteEditViewHolder, private val adapter: MultiTypeAdapter, private val kind: Int) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        val callback = if (kind == 0) adapter.primaryCallback else adapter.secondaryCallback
        (callback as (Int) -> Unit)(holder.bindingAdapterPosition)
    }
}
