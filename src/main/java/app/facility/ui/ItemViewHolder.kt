/*
 * A RecyclerView holder that keeps the text row's binding for binding data.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextBinding

class ItemViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.rootView)
