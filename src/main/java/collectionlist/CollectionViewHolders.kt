package collectionlist

import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import ui.binding.RecyclerViewBinding

/** The collection groups' row, which holds their grid list (app.campaign.MultiTypeAdapter's type 4). */
class CollectionGroupViewHolder(val binding: RecyclerViewBinding) : RecyclerView.ViewHolder(binding.root)

/** A collection group's grid row (type 5): app.list.adapter's holder of that row, its owner the adapter. */
typealias CollectionGridViewHolder = app.list.adapter.SpotViewHolder

val CollectionGridViewHolder.adapter: MultiTypeAdapter get() = owner!!
