package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain row (the divider between cards), with nothing to bind. */
class CommuterCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
