package app.editor.ticket

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.navigation.args.ActionGlobalToDocomoBsReserveHistoryDetail
import app.navigation.args.ActionGlobalToPelviRaDetailsFragment
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryDetailFragment
import coil.load
import jp.co.toyota.myroute.R
import ticket.SettlementHistory
import ui.binding.TicketItemBinding
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

/**
 * A payment history row: the ticket's purchase time, name, image and each ticket kind bought (count and amount), the
 * total, a tag while the purchase is refunded or being refunded, and the detail button, which opens the purchase's
 * detail (its receipt and refund state), a commuter pass's payment its own detail. A bike reservation's payment shows its business name, reservation time and status;
 * a tap opens the reservation's detail.
 */
class PaymentHistoryViewHolder(private val binding: TicketItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettlementHistory) {
        val context = binding.root.context
        val ticket = item.ticketInfo
        if (ticket == null) {
            val usage = item.usageInfo
            binding.dateText.text = usage?.reservedDatetime.orEmpty()
            binding.ticketNameText.text = usage?.bikeBizName.orEmpty()
            binding.descriptionText.text = usage?.statusExplain.orEmpty()
            binding.includedImage.imageView.load(null as String?)
            binding.tagArea.isVisible = false
            binding.tagText.isVisible = false
            binding.detailText.isVisible = false
            binding.root.setOnClickListener { view ->
                usage?.reserveId?.let { view.findNavController().navigate(ActionGlobalToDocomoBsReserveHistoryDetail(it)) }
            }
            return
        }
        binding.root.setOnClickListener(null)
        binding.dateText.text = ticket.purchaseDatetime
        binding.ticketNameText.text = ticket.name
        binding.includedImage.imageView.load(ticket.imageUrl)
        val kinds = ticket.ticketPurchasedInfo.map {
            context.getString(R.string.ma_ticket_history_payment_purchased_info, it.name.orEmpty(), "×${it.num ?: 0}", "${it.amount ?: 0}")
        }
        val total = if (ticket.totalAmountDisplay) listOf("${ticket.totalAmount}") else emptyList()
        binding.descriptionText.text = (kinds + total + listOf(ticket.message).filter { it.isNotEmpty() }).joinToString("\n")
        val refund = ticket.detailButton.type
        binding.tagArea.isVisible = refund == RefundStatusType.REFUNDED || refund == RefundStatusType.REFUNDING
        binding.tagText.isVisible = binding.tagArea.isVisible
        binding.tagText.text = refund.name
        binding.detailText.isVisible = true
        binding.detailText.text = ticket.detailButton.text
        binding.detailText.setOnClickListener {
            // A commuter pass's payment needs both its pass code and its application id for its own detail; without
            // either, the ticket purchase's detail opens.
            val passCd = ticket.galdeBexCd
            val applicationId = ticket.applicationId
            val receiptNo = ticket.detailButton.receiptNo
            it.findNavController().navigate(
                if (passCd != null && applicationId != null) ActionGlobalToPelviRaDetailsFragment(receiptNo, refund, passCd, applicationId)
                else ActionGlobalToTicketPurchaseHistoryDetailFragment(receiptNo, refund)
            )
        }
    }
}
