package app.benefit.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.benefit.click.CouponViewHolder
import app.editor.ItemDiffCallback
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

/**
 * The coupon page's coupon rows: app.editor.TicketListAdapter's coupon kind, written plainly (that adapter's other
 * kinds' holders stand in no file). A tapped row opens its coupon's detail (CouponViewHolder).
 */
class CouponListAdapter : ListAdapter<Any, CouponViewHolder>(ItemDiffCallback.couponCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }, null)

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position) as CouponSectionItem)
    }
}
