package zallato.`fun`.myroute.view.fragment.benefit.myticket

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.benefit.click.BenefitClickHandler
import ui.binding.TicketAmountBinding
import dagger.hilt.android.AndroidEntryPoint
import extension.setSingleClickListener
import extension.showCommonDialogForFragmentWithDefaults
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.ui.actions.DebouncedClickListener
import app.ticket.ui.InsuranceContractHandler
import app.ticket.ui.TicketDetailFragmentArgs
import ticket.catalog.adapter.NoticeAdapter
import ticket.detail.TicketPurchaseViewModel
import util.ViewAnalyticsEvent
import app.ui8.observeNavResult
import viewbinding.ViewBindingFragment

@AndroidEntryPoint
class InsuranceContractFragment :
    ViewBindingFragment<TicketAmountBinding>(TicketAmountBinding::inflate) {

    private val viewModel by viewModels<TicketPurchaseViewModel>()
    private val args by navArgs<TicketDetailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view model to the layout as items.
        binding.apply {
            items = this@InsuranceContractFragment.viewModel
            // With no insurance in the args, the header texts, click handler and notice list are
            // all left unset.
            args.ticketDetailArgs.insurance?.let { insuranceDetail ->
                countText.text = insuranceDetail.name.text
                emptyText.text = insuranceDetail.agency.name
                insuranceContentArea.setSingleClickListener(BenefitClickHandler(insuranceDetail, this@InsuranceContractFragment))
                listView.adapter = NoticeAdapter(insuranceDetail.supplement, true).apply {
                    onItemClick = InsuranceContractHandler(fragment = this@InsuranceContractFragment)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelOrderSuccessFlow.collect {
                // Non-inclusive pop: returns to catalogFragment and keeps it on the stack.
                findNavController().popBackStack(R.id.catalogFragment, false)
            }
        }

        binding.apply {
            // This control and secondaryButton both open the same confirmation; neither cancels
            // the order directly.
            progressBinding.setClickListener(DebouncedClickListener(0) { showCancelConfirmDialog() })
            back.setSingleClickListener { findNavController().popBackStack() }
            secondaryButton.setOnClickListener { showCancelConfirmDialog() }
        }

        // The order is cancelled only when a result arrives under "alert_dialog_result" for this
        // destination.
        observeNavResult(R.id.insuranceContractFragment, "alert_dialog_result") {
            viewModel.cancelOrder()
        }
    }

    override fun onResume() {
        super.onResume()
        ViewAnalyticsEvent.logViewWithLocation(
            AnalyticsEvent.APP_OTOKU_TICKET_INSURANCE_CONTENT,
            args.ticketDetailArgs.name ?: ""
        )
    }

    /**
     * Only shows the confirmation; cancelling happens in the observer registered in onViewCreated.
     */
    fun showCancelConfirmDialog() {
        showCommonDialogForFragmentWithDefaults(
            title = getString(R.string.insurance_contract_cancel_dialog_title),
            message = getString(R.string.insurance_contract_cancel_dialog_message),
            positiveText = getString(R.string.ma_common_stop_purchasing),
            negativeText = getString(R.string.dialog_cancel_button),
            theme = R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }
}
