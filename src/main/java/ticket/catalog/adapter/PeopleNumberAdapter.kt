/*
 * Shows AvailableNumber items either as Compose rows or as inflated DetailHeaderBinding rows. The
 * useCompose flag picks one path for the whole adapter. In the view path, each row gets its item
 * and a color resolved from colorList at the same position, and the header is hidden only on the
 * first row. ticketTypeColors offers eight color resources in order.
 */
package ticket.catalog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R
import ticket.AvailableNumber
import ui.binding.DetailHeaderBinding

class PeopleNumberAdapter(
    val itemList: List<AvailableNumber>,
    val colorList: List<Int>?,
    val useCompose: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row reports the same view type, so all rows share one recycled pool.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_ticket_number_of_people_large
    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // useCompose must not change after rows exist, because binding casts each holder to the
        // type chosen here.
        if (useCompose) {
            return ComposeViewHolder(ComposeView(parent.context))
        }
        return PeopleNumberViewHolder(
            p6.k.j(
                LayoutInflater.from(parent.context),
                R.layout.item_ticket_number_of_people_large,
                parent,
                false,
                null,
            ) as DetailHeaderBinding,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (useCompose) {
            val composeHolder = holder as ComposeViewHolder
            val item = itemList[position]
            composeHolder.composeView.setContent { SectionContent(item, position) }
        } else {
            val typed = holder as PeopleNumberViewHolder
            val item = itemList[position]
            // When useCompose is false, colorList must be non-null and at least as long as
            // itemList. With the eight ticketTypeColors, a ninth item would throw.
            val colorRes = colorList!![position]
            typed.binding.setItem(item)
            // setItemIndex receives a resolved color int, not a position.
            typed.binding.setItemIndex(typed.itemView.context.getColor(colorRes))
            // Both branches set the visibility, so a recycled row never keeps the first row's
            // hidden header.
            if (position == 0) {
                typed.binding.headerView.visibility = View.GONE
            } else {
                typed.binding.headerView.visibility = View.VISIBLE
            }
            typed.binding.e()
        }
    }

    companion object {
        val ticketTypeColors = listOf(
            R.color.light_ticket_type_1,
            R.color.light_ticket_type_2,
            R.color.light_ticket_type_3,
            R.color.light_ticket_type_4,
            R.color.light_ticket_type_5,
            R.color.light_ticket_type_6,
            R.color.light_ticket_type_7,
            R.color.light_ticket_type_8,
        )
    }
}
