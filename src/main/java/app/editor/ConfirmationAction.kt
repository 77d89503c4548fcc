package app.editor

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** The ad card's row: its ComposeView, whose two ad slots are set once when the row is made. */
class ConfirmationAction(composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
