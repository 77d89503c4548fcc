/*
 * Wraps a ComposeView as a RecyclerView row; this holder sets no content itself.
 */
package app.benefit.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeItemViewHolder2(
    val binding: ComposeView
) : RecyclerView.ViewHolder(binding)
