/*
 * Supplies DiffUtil item comparisons for five list kinds, each a shared companion instance
 * selected by type. Contents are always compared with equals. Identity uses cd for insurance user
 * info, name for expand data, and equals for the others.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.DiffUtil

import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

import ticket.TicketDetailExpandData
import ticket.TicketInsuranceUserInfo

class TicketDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when(type) {
        0 -> oldItem == newItem
        1 -> oldItem == newItem
        2 -> oldItem == newItem
        3 -> oldItem == newItem
        else -> oldItem == newItem
    }

    /**
     * Types 0 and 2 cast both items, so an item of another class throws ClassCastException. Two
     * expand rows with the same name count as one item and are then compared for content changes.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when(type) {
        0 -> {
            oldItem as TicketInsuranceUserInfo
            newItem as TicketInsuranceUserInfo
            oldItem.cd == newItem.cd
        }
        1 -> {
            oldItem == newItem
        }
        2 -> {
            oldItem as TicketDetailExpandData
            newItem as TicketDetailExpandData
            oldItem.name == newItem.name
        }
        3 -> {
            oldItem as DalvoNiaItem
            newItem as DalvoNiaItem
            oldItem == newItem
        }
        else -> oldItem == newItem
    }

    companion object {

        @JvmField
        val INSURANCE_USER_INFO = TicketDiffCallback(0)

        @JvmField
        val SETTLEMENT_HISTORY = TicketDiffCallback(1)

        @JvmField
        val TICKET_DETAIL_EXPAND = TicketDiffCallback(2)

        @JvmField
        val TARGET_SPOT = TicketDiffCallback(3)

        @JvmField
        val ITEM_KEY = TicketDiffCallback(4)
    }
}
