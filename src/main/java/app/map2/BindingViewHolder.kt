/*
 * Gives RecyclerView adapters a row holder that keeps the route place item binding for direct view
 * access.
 */
package app.map2

import androidx.recyclerview.widget.RecyclerView
import ui.binding.RoutePlaceItemBinding

class BindingViewHolder(val binding: RoutePlaceItemBinding) : RecyclerView.ViewHolder(binding.root)
