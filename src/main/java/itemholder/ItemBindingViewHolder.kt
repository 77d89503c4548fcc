package itemholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewDataBinding

/** A row of app.campaign.MultiTypeAdapter's generic list (type 2): the binding its inflater made. */
class ItemBindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
