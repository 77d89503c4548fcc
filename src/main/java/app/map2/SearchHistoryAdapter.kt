/*
 * Lists map search history entries grouped under week headers for this week, last week and two or
 * more weeks ago. Each bind recomputes every entry's week bucket into mapSeparater. A header then
 * shows only on the first row of each bucket, with a divider below the top row. Row, guide and add
 * taps go to MarkerClickListener with an action kind, and showActions swaps the two buttons for a
 * right icon.
 */
package app.map2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.TransportType
import app.myroute.spothistory.ItemActionListener
import app.search.MapSearchHistory
import app.ui7.TokyoTime
import app.ui7.TransportIcons
import app.ui7.ViewClickBinder
import jp.co.toyota.myroute.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import ui.binding.LayoutMoleculesListsCommonTitleTextIconBinding

class SearchHistoryAdapter(
    val items: List<MapSearchHistory>?,
    private val context: Context,
    private val showActions: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the week bucket per position, 0, 1 or 2. It is filled only in onBindViewHolder, so
     * getWeekLabel must not run before the first bind.
     */
    lateinit var mapSeparater: Array<Long?>
    var listener: ItemActionListener? = null
    /**
     * Fixed when the adapter is built, so entry ages are measured from construction rather than
     * from each bind.
     */
    private val today = TokyoTime.nowInTokyo()
    fun getWeekLabel(position: Int): String {
        val text = when (mapSeparater[position]) {
            0L -> context.getText(R.string.map_search_my_spot_this_week).toString()
            1L -> context.getText(R.string.map_search_my_spot_last_week).toString()
            else -> context.getText(R.string.map_search_my_spot_2_week_ago).toString()
        }
        // Returns a label only when the bucket differs from the previous row. For example, buckets
        // [0, 0, 1] give labels at positions 0 and 2 and an empty string at 1.
        return if (position == 0 || mapSeparater[position - 1] != mapSeparater[position]) {
            text
        } else {
            ""
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PinViewHolder

        val item = items?.get(position)
        val size = items!!.size

        mapSeparater = arrayOfNulls(size)
        repeat(size) {
            val history = items[it]

            // An entry without a date is treated as one minute before the current time.
            val date = if (history.date.isNullOrEmpty()) {
                TokyoTime.nowInTokyo().minusMinutes(1)
            } else {
                ZonedDateTime.parse(history.date)
            }
            // Counts whole weeks elapsed: 10 days gives 10 / 7 = 1, last week, and 20 days gives
            // 2. The next check caps anything above 2 at 2.
            mapSeparater[it] = ChronoUnit.DAYS.between(date, today) / 7
            if (mapSeparater[it]!! > 2) {
                mapSeparater[it] = 2
            }
        }
        with(holder.binding) {
            item?.trsType?.let { code ->
                val icon = TransportType.from(code)
                    .let(TransportIcons::iconResFor) ?: R.drawable.ic_spot
                trsTypeIcon.setImageResource(icon)
                trsTypeIcon.setColorFilter(context.getColor(R.color.light_gray_300))
            }

            searchHistoryListTitle.text = item?.name
            weekTitle.visibility = View.GONE
            divider.visibility = View.GONE
            weekTitle.text = ""

            // The top row always shows its header without a divider. Later rows show a header and
            // divider only where getWeekLabel reports a bucket change.
            if (position == 0) {
                weekTitle.visibility = View.VISIBLE
                weekTitle.text = getWeekLabel(position)
            } else if (getWeekLabel(position).isNotEmpty()) {
                weekTitle.visibility = View.VISIBLE
                weekTitle.text = getWeekLabel(position)
                divider.visibility = View.VISIBLE
            }

            holder.itemView.tag = position
            // Action kind: 0 = whole row, 1 = guide button, 2 = add button
            ViewClickBinder.bind(holder.itemView, MarkerClickListener(item, this@SearchHistoryAdapter, 0))
            ViewClickBinder.bind(btnGuide, MarkerClickListener(item, this@SearchHistoryAdapter, 1))
            ViewClickBinder.bind(btnAdd, MarkerClickListener(item, this@SearchHistoryAdapter, 2))

            btnGuide.visibility = if (showActions) View.VISIBLE else View.GONE
            btnAdd.visibility = if (showActions) View.VISIBLE else View.GONE
            searchHistoryListRightIcon.visibility = if (showActions) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_molecules_lists_common_title_text_icon,
            parent,
            false
        )
        val binding = LayoutMoleculesListsCommonTitleTextIconBinding.bind(view)

        return PinViewHolder(binding)
    }
}
