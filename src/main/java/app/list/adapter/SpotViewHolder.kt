/*
 * Row holder for an AbstractRecyclerBinding root, with an optional MultiTypeAdapter owner.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import ui.binding.AbstractRecyclerBinding

class SpotViewHolder(val owner: MultiTypeAdapter?, val binding: AbstractRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root)
