/*
 * Renders a mobility service as a Compose card inside a RecyclerView row.
 */
package app.benefit.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import zallato.`fun`.myroute.data.entity.common.Mobility

class ComposeCardViewHolder(val binding: ComposeView) : RecyclerView.ViewHolder(binding) {
    /** Shows the mobility service's card. */
    fun bind(mobility: Mobility) {
        // Each bind replaces the row's composition, and the row's own view is handed to the card.
        binding.setContent { MobilityCard(mobility, itemView) }
    }
}
