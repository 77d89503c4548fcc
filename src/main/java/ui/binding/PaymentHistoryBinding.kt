/*
 * Keeps a TicketHistoryViewModel and a history type, and writes the filter label and the empty
 * text's visibility from them. Setting the model registers its payment label, usage label and
 * isEmpty values in three slots, 0 to 2, the count passed to p6.k, then calls k(). n() marks the
 * binding dirty for any slot and returns true, so a change in any of the three leads to a full
 * rewrite in c().
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import jp.co.toyota.myroute.R
import ticket.detail.TicketHistoryViewModel
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TimetableFilter

/**
 * Binding of fragment_ticket_history_list, a page of the ticket history tabs (payments or ticket uses): its filter
 * button shows the period chosen for the page's history type, and its empty text shows once the loaded list is empty.
 */
class PaymentHistoryBinding(view: View) : p6.k(null, view, 3) {
    @JvmField val filterButton: MaterialButton = view.requireViewById(R.id.filterButton)
    @JvmField val emptyText: TextView = view.requireViewById(R.id.emptyText)
    @JvmField val recyclerView: RecyclerView = view.requireViewById(R.id.recyclerView)
    private var viewModel: TicketHistoryViewModel? = null
    private var historyType: TimetableFilter? = null
    private var dirty = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        s(view)
        k()
    }

    fun setViewModel(viewModel: TicketHistoryViewModel?) {
        this.viewModel = viewModel
        updateRegistration(0, viewModel?.paymentLabelState, CREATE_LISTENER)
        updateRegistration(1, viewModel?.usageLabelState, CREATE_LISTENER)
        updateRegistration(2, viewModel?.isEmpty, CREATE_LISTENER)
        k()
    }

    fun setHistoryType(historyType: TimetableFilter?) {
        this.historyType = historyType
        k()
    }

    override fun c() {
        // The flag is cleared before the model check, so a c() with no model does nothing and
        // waits for the next k().
        if (!synchronized(this) { dirty.also { dirty = false } }) return
        val viewModel = viewModel ?: return
        // Only TICKET_USAGE_HISTORY picks the usage label; a null type or any other filter shows
        // the payment label.
        filterButton.text = when (historyType) {
            TimetableFilter.TICKET_USAGE_HISTORY -> viewModel.usageLabelState.value
            else -> viewModel.paymentLabelState.value
        }
        // A null isEmpty value hides the text, the same as false; only a loaded true shows it.
        emptyText.isVisible = viewModel.isEmpty.value == true
    }

    override fun i(): Boolean = synchronized(this) { dirty }

    override fun k() {
        synchronized(this) { dirty = true }
        p()
    }

    override fun n(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        synchronized(this) { dirty = true }
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentHistoryBinding {
            val view = inflater.inflate(R.layout.fragment_ticket_history_list, parent, false)
            if (attachToParent) parent?.addView(view)
            return PaymentHistoryBinding(view)
        }
    }
}
