/*
 * Holds a group row's binding and the adapter whose onSelected handler its click calls.
 */
package app.map2

import androidx.recyclerview.widget.RecyclerView

import ui.binding.ContainerBinding2

class GroupIconViewHolder(val owner: IconButtonAdapter, val binding: ContainerBinding2) : RecyclerView.ViewHolder(binding.root)
