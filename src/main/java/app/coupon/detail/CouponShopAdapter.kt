package app.coupon.detail

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

/** The coupon detail's shops in a row: each shop's name and address; a tap hands its code and name on. */
class CouponShopAdapter : ListAdapter<DalvoNiaItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DalvoNiaItem>() {
    override fun areItemsTheSame(oldItem: DalvoNiaItem, newItem: DalvoNiaItem) = oldItem.cd == newItem.cd
    override fun areContentsTheSame(oldItem: DalvoNiaItem, newItem: DalvoNiaItem) = oldItem == newItem
}) {
    private var onItemDetailClick: (String?, String?) -> Unit = { _, _ -> }

    fun setOnItemDetailClick(listener: (String?, String?) -> Unit) {
        onItemDetailClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 32, 0)
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = item.name
        (row.getChildAt(1) as TextView).text = item.address
        row.setOnClickListener { onItemDetailClick(item.cd, item.name) }
    }
}

/** Space of [dp] on each side of the row's items. */
class MarginHorizontalDecoration(private val dp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val px = (dp * view.resources.displayMetrics.density).toInt()
        outRect.set(px, 0, px, 0)
    }
}

/** The shops' row's taps: a shop's choice is logged with its code and name. */
object RemoveOverlapRecycleViews {
    fun SelectFacilityLocation(context: android.content.Context, shopId: String?, itemName: String?) =
        app.core2.AnalyticsLogger.logEvent("tap_coupon_detail_shop", mapOf("ID" to shopId, "title" to itemName))
}
