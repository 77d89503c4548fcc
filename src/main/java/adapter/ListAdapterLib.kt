package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.spot.PoiSearch

/** The place search lists' item callbacks ([SpotSearchAdapter]'s configs): a row is the same spot when its name and position are. */
object ListAdapterLib {
    private val spots = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is PoiSearch && newItem is PoiSearch && oldItem.name == newItem.name && oldItem.lat == newItem.lat && oldItem.lng == newItem.lng

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    /** The spot list's (the places'). */
    val SPOT: DiffUtil.ItemCallback<Any> = spots

    /** The traffic list's (the stations' and stops'). */
    val TRAFFIC: DiffUtil.ItemCallback<Any> = spots
}
