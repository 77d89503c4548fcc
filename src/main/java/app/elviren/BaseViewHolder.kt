/*
 * Shared abstract RecyclerView view holder type; it only hands the item view to the base class.
 */
package app.elviren

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
