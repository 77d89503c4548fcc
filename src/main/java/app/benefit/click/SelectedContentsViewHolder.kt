package app.benefit.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The selected contents' one row: the pager, its tabs and the ad area, set up by its adapter. */
class SelectedContentsViewHolder(view: View) : RecyclerView.ViewHolder(view)
