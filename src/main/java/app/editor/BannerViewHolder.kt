/*
 * Gives a RecyclerView row whose whole item view is a ComposeView.
 */
package app.editor

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
