/*
 * Holds the inflated spot drop-down binding so the adapter can fill and click it.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemVelraTiaAroundDropDownBinding

class VelraTiaViewHolder(val binding: ItemVelraTiaAroundDropDownBinding) :
    RecyclerView.ViewHolder(binding.root)
