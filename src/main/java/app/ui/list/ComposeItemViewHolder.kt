/*
 * RecyclerView holder using a ComposeView directly as its item view.
 */
package app.ui.list

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeItemViewHolder(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView)
