package app.privelix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewDataBinding

/** The one row of app.campaign.MultiTypeAdapter's single-item list (type 6): the binding its inflater made. */
class PriveLixViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
