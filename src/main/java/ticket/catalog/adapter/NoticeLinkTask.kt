package ticket.catalog.adapter

import androidx.navigation.findNavController
import app.mapimage.MapHelpers
import ticket.ReplaceItem2
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * A notice's link tapped (TaskFunction's kind 1, moved out as it stood): an expanded adapter hands the link's url and
 * the notice's text to its onItemClick; any other opens the link's page in the common web screen.
 */
class NoticeLinkTask(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val fourth: Any?,
) : () -> Unit {

    override fun invoke() {
            val callback = first as NoticeAdapter
            val remainingTime = third as ReplaceItem2
            val state = second as ReplaceInfo
            val holder = fourth as NoticeViewHolder
            if (callback.expanded) {
                callback.onItemClick?.invoke(remainingTime.url.toString(), state.text.toString())
            } else {
                val url = remainingTime.url
                if (url != null) {
                    val action = MapHelpers.newActionItem(url, state.text.toString())
                    val view = holder.itemView
                    view.findNavController().navigate(action)
                }
            }
    }
}
