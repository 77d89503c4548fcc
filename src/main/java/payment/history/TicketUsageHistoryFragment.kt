package payment.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.DropDown
import app.navigation.args.ActionGlobalToTicketUsageHistoryDetailFragment
import app.ticket9.TicketList2
import app.ui3.ActionButtonWithIcon
import app.ui7.ViewClickBinder
import app.ui8.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import payment.common.FilterClickAction
import ticket.catalog.adapter.TicketDiffCallback
import ticket.detail.TicketHistoryViewModel
import viewbinding.ViewBindingFragment
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.databinding.FragmentTicketHistoryListBinding
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TimetableFilter

/**
 * The ticket usage history page of the history tabs (zallato/60/TicketHistoryFragment), beside
 * PaymentHistoryFragment: it shares the tabs' view model, as its sibling does. It lists the tickets used in the chosen
 * period (a month back at first), each with its use time, status and the kinds used, and a detail button that opens
 * the use's detail; its filter button narrows the list to another period.
 */
@AndroidEntryPoint
class TicketUsageHistoryFragment : ViewBindingFragment<FragmentTicketHistoryListBinding>(TicketHistoryListBindingInflater2) {
    val viewModel: TicketHistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** Narrows the usage history to the period chosen in the filter. */
    val filterListener: (DropDown) -> Unit = { viewModel.selectHistoryItem(TimetableFilter.TICKET_USAGE_HISTORY, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.setViewModel(viewModel)
        binding.setHistoryType(TimetableFilter.TICKET_USAGE_HISTORY)
        val adapter = UsageHistoryAdapter()
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usageHistory.collect {
                        adapter.submitList(it) { FragmentLambda(this@TicketUsageHistoryFragment, 0)() }
                        viewModel.updateEmptyState(TimetableFilter.TICKET_USAGE_HISTORY)
                    }
                }
                viewModel.periodItems.collect {
                    ViewClickBinder.bind(binding.filterButton, FilterClickAction(this@TicketUsageHistoryFragment, it, 7))
                }
            }
        }
        viewModel.loadHistory(TimetableFilter.TICKET_USAGE_HISTORY)
    }

    private class UsageHistoryAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(TicketDiffCallback.SETTLEMENT_HISTORY) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ComposeView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position) as TicketList2
            (holder.itemView as ComposeView).setContent { AppTheme { UsageHistoryRow(item) } }
        }
    }
}

/** A used ticket: its name, use time and status, the kinds used, and the button that opens the use's detail. */
@Composable
private fun UsageHistoryRow(item: TicketList2) {
    val view = androidx.compose.ui.platform.LocalView.current
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.use_datetime, style = MaterialTheme.typography.bodySmall)
            Text(item.name.orEmpty(), style = MaterialTheme.typography.bodyLarge)
            Text(item.usage_status_name, style = MaterialTheme.typography.bodySmall)
            Text(item.used.joinToString(" ") { "${it.ticketKindName} ×${it.num}" }, style = MaterialTheme.typography.bodySmall)
        }
        ActionButtonWithIcon(
            onClick = {
                val keys = item.ticket_key.map { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) }
                view.findNavController().navigate(ActionGlobalToTicketUsageHistoryDetailFragment(keys.toTypedArray()))
            },
            text = stringResource(R.string.ma_common_detail),
        )
    }
}
