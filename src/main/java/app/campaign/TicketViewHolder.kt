/*
 * Row holder whose PeltaRiaResultItemBinding root must be a LinearLayout. callbacks keeps the
 * owning MultiViewTypeListAdapter.
 */
package app.campaign

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.MultiViewTypeListAdapter
import ui.binding.PeltaRiaResultItemBinding

class TicketViewHolder(val callbacks: MultiViewTypeListAdapter, binding: PeltaRiaResultItemBinding) :
	RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
	val binding = binding
}
