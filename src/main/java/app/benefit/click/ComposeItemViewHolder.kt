/*
 * RecyclerView holder whose item view is the ComposeView it keeps as its binding.
 */
package app.benefit.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeItemViewHolder(
    val binding: ComposeView
) : RecyclerView.ViewHolder(binding)
