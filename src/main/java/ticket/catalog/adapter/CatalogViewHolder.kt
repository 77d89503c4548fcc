/*
 * Row holder that keeps a BottomSheetBindingBase for the adapter to bind.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.BottomSheetBindingBase

class CatalogViewHolder(val binding: BottomSheetBindingBase) : RecyclerView.ViewHolder(binding.e)
