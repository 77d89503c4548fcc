/*
 * Builds a ticket row binding over item_section_ticket_child whose item setter stores the item,
 * marks it dirty under lock and calls p(). c() reads and clears dirty in one step, writes the
 * title only when it was set, and always calls the image binding's d(). i() and k() likewise
 * combine this row's flag with the image binding.
 */
package ui.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/**
 * Binding of a benefit section's ticket row (item_section_ticket_child): the included round image, the ticket's name
 * (bound from [item]) and the amount text that the holder fills.
 */
class TicketSectionBinding(root: View) : p6.k(null, root, 0) {
    @JvmField val composeView: AbstractCardBinding
    @JvmField val titleText: TextView
    @JvmField val tvCommonAmount: TextView
    private var dirty = true

    var item: TicketSectionItem? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            p()
        }

    init {
        // The array is read at indices 1 to 3; 1 and 3 are the positions VIEW_IDS gives
        // compose_view and tv_common_amount.
        val views = m(root, 4, null, VIEW_IDS)
        composeView = RoundImageCardBinding(views[1] as View)
        composeView.j = this
        titleText = views[2] as TextView
        tvCommonAmount = views[3] as TextView
        s(root)
        k()
    }

    override fun c() {
        val changed = synchronized(this) { dirty.also { dirty = false } }
        // A null item or name writes null and clears the title.
        if (changed) titleText.text = item?.name
        composeView.d()
    }

    override fun i(): Boolean = synchronized(this) { dirty } || composeView.i()

    override fun k() {
        synchronized(this) { dirty = true }
        composeView.k()
        p()
    }

    companion object {
        private val VIEW_IDS = SparseIntArray().apply {
            put(R.id.compose_view, 1)
            put(R.id.tv_common_amount, 3)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TicketSectionBinding {
            val view = inflater.inflate(R.layout.item_section_ticket_child, parent, false)
            if (attachToParent) parent?.addView(view)
            return TicketSectionBinding(view)
        }
    }
}
