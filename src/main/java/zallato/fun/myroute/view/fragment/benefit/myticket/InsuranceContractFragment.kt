/*
 * Shows a ticket's insurance details and the list of insured persons before the purchase
 * continues, using TicketPurchaseViewModel and the ticket passed in the navigation arguments. The
 * insurance block is filled only when the ticket carries insurance, and the insured person list
 * follows the view model's items flow. Clicks and adapter callbacks go to InsuranceContractHandler
 * and InsuranceContractClickHandler, each given this fragment and an index. The dialog's answer
 * comes back through observeNavResult. A cancelled order pops back to the ticket detail, and the
 * secondary button moves on to ticket buying.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.setSingleClickListener
import app.core2.showCommonDialogForFragmentWithDefaults
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToTicketBuying
import ui.binding.TicketAmountBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.ui.actions.DebouncedClickListener
import app.ticket.ui.InsuranceContractClickHandler
import app.ticket.ui.InsuranceContractHandler
import app.ticket.ui.InsuranceContractFragmentArgs
import app.ui8.ThemeAttrs
import ticket.catalog.adapter.InsuredPersonAdapter
import ticket.catalog.adapter.NoticeAdapter
import ticket.detail.TicketPurchaseViewModel
import app.ui8.observeNavResult
import viewbinding.ViewBindingFragment

@AndroidEntryPoint
class InsuranceContractFragment :
    ViewBindingFragment<TicketAmountBinding>(TicketAmountBinding::inflate) {

    val viewModel by viewModels<TicketPurchaseViewModel>()
    val args by navArgs<InsuranceContractFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must exist from this point on. It is read once, so the later apply blocks
        // and listeners all use the same instance.
        val binding = binding!!
        binding.apply {
            setItemsState(this@InsuranceContractFragment.viewModel)
            args.ticket.insurance?.let { insuranceDetail ->
                countText.text = insuranceDetail.name.text
                emptyText.text = insuranceDetail.agency.name
                // The insurance's own page, its name's first link
                container.setSingleClickListener {
                    // If the name has no replace entries, or the first one has no url, the click
                    // does nothing. The link from that same first entry is passed along with the
                    // url.
                    insuranceDetail.name.replaceList.firstOrNull()?.url?.let { url ->
                        findNavController().navigate(MapHelpers.newActionItem(url, insuranceDetail.name.replaceList.firstOrNull()?.link))
                    }
                }
                listView.adapter = NoticeAdapter(insuranceDetail.supplement, true).apply {
                    // Index 0 here, and index 1 for the insured person adapter, are what tell the
                    // two InsuranceContractHandler instances apart.
                    onItemClick = InsuranceContractHandler(this@InsuranceContractFragment, 0)
                }
            }
            // The insured persons, one a counted ticket; their names are checked as they change
            val insuredPersons = InsuredPersonAdapter().apply {
                onItemsChanged = InsuranceContractHandler(this@InsuranceContractFragment, 1)
            }
            ticketListView.adapter = insuredPersons
            // Each emission replaces the adapter's whole list. Collection stops with the view
            // lifecycle, so a recreated view subscribes again.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.items.collect { insuredPersons.submitList(it) } }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelOrderSuccessFlow.collect {
                // Non-inclusive pop: returns to the ticket's detail and keeps it on the stack.
                findNavController().popBackStack(R.id.ticketDetailFragment, false)
            }
        }

        binding.apply {
            // The header's close opens the confirmation; it doesn't cancel the purchase directly.
            progressBinding.setPrimaryClickListener(DebouncedClickListener(InsuranceContractClickHandler(1, this@InsuranceContractFragment)))
            // Unlike the header close, this goes back one screen with no confirmation.
            primaryButton.setSingleClickListener { findNavController().popBackStack() }
            // On to the purchase with the insured persons' names (enabled once all are valid)
            secondaryButton.setSingleClickListener {
                // Passes viewModel.ticket.value as it is at click time, rather than args.ticket.
                findNavController().navigate(ActionGlobalToTicketBuying(viewModel.ticket.value, args.ticketType, true, args.isFromMainMap))
            }
        }

        // The purchase is stopped only when the confirmation's positive button answers under "alert_dialog_result"
        // for this destination.
        observeNavResult(R.id.insuranceContractFragment, "alert_dialog_result", InsuranceContractClickHandler(0, this))
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(
            AnalyticsEvent.APP_OTOKU_TICKET_INSURANCE_CONTENT,
            args.ticket.name ?: ""
        )
    }

    fun showCancelConfirmDialog() {
        // The positive button reads as stop purchasing and the negative as cancel, in the deletion
        // alert style.
        showCommonDialogForFragmentWithDefaults(
            this,
            getString(R.string.insurance_contract_cancel_dialog_title),
            getString(R.string.insurance_contract_cancel_dialog_message),
            getString(R.string.ma_common_stop_purchasing),
            getString(R.string.dialog_cancel_button),
            R.style.Theme_Myroute_Dialog_DeletionAlert,
            null,
            32
        )
    }
}
