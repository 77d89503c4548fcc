/*
 * Binds a fixed list of mixed item types into one of three row layouts, chosen once per adapter by
 * type. Each bind inspects the item's runtime class to fill the icon, text and detail, then
 * decides whether the row is enabled. Only BottomSheetItem can disable a row. A disabled row is
 * dimmed and loses its click listener, while an enabled row passes the item at its current
 * position to onClick.
 */
package adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R
import zallato.`64`.BottomSheetMultiModalItem
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMapFilterItem

/**
 * The common bottom sheet's rows: [type] 0 the menu items (icon and text), 1 the map filters (tinted icon chips),
 * 2 the multi-modal choices (icon, title and walking detail). A row's tap hands its item to [onClick]; an item that
 * disables its click shows greyed and sends nothing.
 */
class BottomSheetAdapter(
    private val items: List<Any>,
    private val onClick: (Any?) -> Unit,
    private val type: Int,
) : RecyclerView.Adapter<BottomSheetAdapter.Row>() {

    /**
     * Every layout needs all three ids, because requireViewById throws IllegalArgumentException
     * when one is missing. defaultTextColors is captured before any bind, so the alert colour can
     * be undone when a holder is reused.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(R.id.bottomSheetItemIcon)
        val text: TextView = view.requireViewById(R.id.bottomSheetItemText)
        val defaultTextColors: ColorStateList = text.textColors
        val detail: TextView = view.requireViewById(R.id.bottomSheetItemDetail)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        // type is fixed per adapter, so viewType is ignored and every row uses one layout. Any
        // type other than 1 or 2 falls back to the image list layout.
        val layout = when (type) {
            1 -> R.layout.item_bottom_sheet_map_filter_list
            2 -> R.layout.item_bottom_sheet_multi_modal
            else -> R.layout.item_bottom_sheet_image_list
        }
        return Row(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val context = holder.itemView.context
        var enabled = true
        // The detail starts hidden on every bind because only multi-modal items show it and
        // holders are recycled.
        holder.detail.visibility = View.GONE
        when (val item = items[position]) {
            is BottomSheetItem -> {
                holder.icon.setImageResource(item.icon)
                holder.text.setText(item.text)
                // Both branches set a colour, so a recycled holder that showed an alert item does
                // not keep the alert colour.
                if (item.isAlertItem) holder.text.setTextColor(context.getColor(R.color.light_alert)) else holder.text.setTextColor(holder.defaultTextColors)
                enabled = !item.isClickDisable
            }
            is BottomSheetMapFilterItem -> {
                holder.icon.setImageResource(item.icon)
                holder.icon.imageTintList = ColorStateList.valueOf(context.getColor(item.iconTint))
                holder.itemView.backgroundTintList = ColorStateList.valueOf(context.getColor(item.backgroundTint))
                holder.text.setText(item.text)
            }
            is BottomSheetMultiModalItem -> {
                holder.icon.setImageResource(item.icon)
                holder.text.text = item.titleString.ifEmpty { context.getString(item.title) }
                // The string detail wins when it is non-empty. Otherwise the resource is used
                // unless its id is 0; for example an empty string with id 0 gives "", and the
                // detail stays GONE.
                val detail = item.walkingDetailTextString.ifEmpty { if (item.walkingDetailText != 0) context.getString(item.walkingDetailText) else "" }
                holder.detail.text = detail
                holder.detail.visibility = if (detail.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        holder.itemView.isEnabled = enabled
        holder.itemView.alpha = if (enabled) 1f else 0.4f
        // The listener reads bindingAdapterPosition at tap time rather than the position it was
        // bound with, so it follows a row that moved without a rebind.
        holder.itemView.setOnClickListener(if (enabled) View.OnClickListener { onClick(items[holder.bindingAdapterPosition]) } else null)
    }
}
