/*
 * Tells DiffUtil how to compare PaymentList entries. Both checks use equals, so two entries that
 * are not equal count as different items, not as one updated item.
 */
package app.ticket.ui

import androidx.recyclerview.widget.DiffUtil
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList

internal object PaymentListDiffCallback : DiffUtil.ItemCallback<PaymentList>() {
    override fun areItemsTheSame(oldItem: PaymentList, newItem: PaymentList): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: PaymentList, newItem: PaymentList): Boolean =
        oldItem == newItem
}
