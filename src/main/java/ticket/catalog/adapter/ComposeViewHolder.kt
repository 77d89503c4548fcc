/*
 * Wraps a ComposeView so Compose content can fill a RecyclerView row.
 */
package ticket.catalog.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
