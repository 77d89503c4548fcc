/*
 * A RecyclerView holder that uses a ComposeView as its item view and carries an enabled flag.
 */
package app.benefit.click

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder2(
    val composeView: ComposeView,
    val enabled: Boolean
) : RecyclerView.ViewHolder(composeView)
