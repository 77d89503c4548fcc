package ui.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import jp.co.toyota.myroute.R

/**
 * Binding of layout_catalog_ticket_bottom_sheet, the catalog ticket's sheet ([pager], its root): the ticket's name, the
 * numbers it holds, its validity, its catalog and coupons ([content]), the service button, the precautions and the
 * privacy policies.
 */
class ScreenBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val pager: View = view
    @JvmField val scrollBottomSheet: NestedScrollView = view.requireViewById(R.id.scrollBottomSheet)
    @JvmField val footerText: TextView = view.requireViewById(R.id.footerText)
    @JvmField val availableNumberText: TextView = view.requireViewById(R.id.availableNumberText)
    @JvmField val statusText: TextView = view.requireViewById(R.id.statusText)
    @JvmField val content: RecyclerView = view.requireViewById(R.id.content)
    @JvmField val actionButton: MaterialButton = view.requireViewById(R.id.actionButton)
    @JvmField val areaPrecaution: View = view.requireViewById(R.id.areaPrecaution)
    @JvmField val listPrecaution: RecyclerView = view.requireViewById(R.id.listPrecaution)
    @JvmField val listPrivacy: RecyclerView = view.requireViewById(R.id.listPrivacy)

    init { s(view) }
}
