/*
 * Looks up the coupon detail layout's five ComposeViews and its shop list views from one root view
 * at construction. It hands that view to its superclass and then calls s with it. A caller sets
 * viewModel afterwards.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.coupon.usage.CouponUseViewModel
import jp.co.toyota.myroute.R

/**
 * Binding of fragment_coupon_detail: the coupon detail's five Compose sections (header, content, action, body,
 * footer) and its included shop list (the shops' row and the view-on-map link).
 */
class FragmentCouponDetailBinding(view: View) : p6.k(null, view, 0) {
    /**
     * Properties initialise in declaration order before the init block, so every view here is
     * found before s(view) runs.
     */
    @JvmField val headerCompose: ComposeView = view.requireViewById(R.id.headerBarComposeView)
    @JvmField val contentCompose: ComposeView = view.requireViewById(R.id.ticketRelatedComposeView)
    @JvmField val actionCompose: ComposeView = view.requireViewById(R.id.couponPrecautionComposeView)
    @JvmField val bodyCompose: ComposeView = view.requireViewById(R.id.couponInfoComposeView)
    @JvmField val footerCompose: ComposeView = view.requireViewById(R.id.composeView)
    /**
     * IncludedLayout searches the same root view, taking the first view under it with each id.
     */
    @JvmField val includedLayout = IncludedLayout(view)
    /**
     * Stays null until a caller assigns it.
     */
    var viewModel: CouponUseViewModel? = null
    init { s(view) }

    /** The included shop list (layout_coupon_detail_shops). */
    class IncludedLayout(view: View) {
        @JvmField val dalvoNiaList: RecyclerView = view.requireViewById(R.id.dalvo_nia_list)
        @JvmField val dalvoNiaViewOnMap: TextView = view.requireViewById(R.id.dalvo_nia_view_on_map)
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCouponDetailBinding {
            // The layout is inflated with attach false so that the constructor gets the layout's
            // own root. It is added to parent afterwards only when attachToParent is true and
            // parent is not null.
            val view = inflater.inflate(R.layout.fragment_coupon_detail, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentCouponDetailBinding(view)
        }
    }
}
