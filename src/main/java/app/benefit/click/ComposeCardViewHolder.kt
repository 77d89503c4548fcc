package app.benefit.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * The ComposeView is used directly as the item view.
 */
class ComposeCardViewHolder(val binding: ComposeView) : RecyclerView.ViewHolder(binding)
