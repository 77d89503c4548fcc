package app.editor.info

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.benefit.click.MobilityCard
import ui.binding.ItemReplaceInfoBinding
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.common.Mobility

/** A mobility service's row of the ticket list: its card. */
class MobilityViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(mobility: Mobility) {
        composeView.setContent { MobilityCard(mobility, itemView) }
    }
}

/** A replace info's row of the ticket list: its text. */
class ReplaceInfoViewHolder(private val binding: ItemReplaceInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(info: ReplaceInfo) {
        binding.text.text = info.text
    }
}
