/*
 * Wraps a ComposeView as a RecyclerView row and keeps the MultiViewTypeListAdapter passed in as
 * reserveHandler.
 */
package ticket.catalog.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.MultiViewTypeListAdapter

class ComposeReserveViewHolder(
    val reserveHandler: MultiViewTypeListAdapter,
    val composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView)
