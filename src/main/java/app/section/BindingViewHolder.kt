/*
 * Row holder whose item view is the root binding.e of a StatusItemBinding, keeping a
 * DropDownAdapter reference alongside.
 */
package app.section

import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.DropDownAdapter
import ui.binding.StatusItemBinding

class BindingViewHolder(
    val section: DropDownAdapter,
    binding: StatusItemBinding
) : RecyclerView.ViewHolder(binding.e) {
    val binding: StatusItemBinding = binding
}
