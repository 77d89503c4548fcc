package payment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.editor.ticket.PaymentHistoryViewHolder
import jp.co.toyota.myroute.R
import ticket.SettlementHistory
import ui.binding.TicketDetailBinding

/**
 * The payment history's rows (app.editor.TicketListAdapter's payment-history kind, whose other kinds' holders stand in
 * no file): each settlement in an item_payment_history_list row.
 */
class PaymentHistoryListAdapter(itemCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, PaymentHistoryViewHolder>(itemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder =
        PaymentHistoryViewHolder(TicketDetailBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_history_list, parent, false)))

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) = holder.bind(getItem(position) as SettlementHistory)
}
