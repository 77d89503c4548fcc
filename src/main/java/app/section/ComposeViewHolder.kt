package app.section

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * The ComposeView is the holder's item view and stays reachable as a property.
 */
class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
