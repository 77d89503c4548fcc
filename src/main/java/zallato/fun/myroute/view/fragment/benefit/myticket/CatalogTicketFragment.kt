package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.core2.onDestinationReached
import app.di2.HiltBaseFragment
import app.navigation.args.ActionGlobalToTicketTermsOfUseBottomSheet
import app.ticket.ui.CatalogTicketAction
import app.ticket.ui.CatalogTicketDetailBinder
import app.ticket.ui.CatalogTicketFragmentArgs
import app.ticket.ui.CatalogTicketLauncher
import app.ticket.ui.CatalogTicketLayoutListener
import app.ticket.ui.CatalogTicketObserver
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import ticket.AvailableNumber
import ticket.CountdownTimer
import ticket.catalog.adapter.TicketListAdapter
import ui.binding.FragmentCatalogTicketBinding
import ui.binding.ScreenBinding
import zallato.`fun`.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel

/**
 * The catalog ticket screen (navigation node catalogTicketFragment, the layout fragment_catalog_ticket): a ticket that
 * holds a catalog of tickets to choose from. Opened with its terms of use, it first shows them (the terms' sheet starts
 * it and hands its keys back); its view model then loads its in-use detail, which app/ticket/ui's
 * CatalogTicketDetailBinder shows in the sheet: the ticket's image and name, the numbers it holds, its validity (or the
 * time left), its catalog entries and coupons (TicketListAdapter: an entry's tap opens it in use), its service button,
 * precautions and privacy policies.
 */
@AndroidEntryPoint
class CatalogTicketFragment : HiltBaseFragment() {

    val args = navArgs<CatalogTicketFragmentArgs>()

    val viewModel by viewModels<CatalogTicketViewModel> { defaultViewModelProviderFactory }

    var _binding: FragmentCatalogTicketBinding? = null

    /** The time left's countdown of a ticket that shows it. */
    var countDownTimer: CountdownTimer? = null

    /** The catalog entries and coupons shown. */
    lateinit var catalogTicketListAdapter: TicketListAdapter

    /** The height of the content above the sheet when the sheet's peek height was last set. */
    var lastContentHeight = 0

    /** The "ticket updated" dialog shown, if any. */
    var alertDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCatalogTicketBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = _binding!!
        // The loading and the failed loads, while started
        for (index in 0..1) {
            viewLifecycleOwner.lifecycleScope.launch { CatalogTicketLauncher(index, this@CatalogTicketFragment, Lifecycle.State.STARTED, this@CatalogTicketFragment).launch() }
        }
        val detailBinder = CatalogTicketDetailBinder(binding.bottomSheet, this)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.ticketDetail.collect { detailBinder(it) } }
        binding.topContent.addOnLayoutChangeListener(CatalogTicketLayoutListener(0, this, binding.bottomSheet))
        binding.historyButton.setOnClickListener { CatalogTicketObserver(this, 2)(it) }
        binding.reloadButtonComposeView.setContent {
            Button(onClick = CatalogTicketAction(this, 1)) { Text(stringResource(R.string.using_ticket_reload)) }
        }
        // The terms' sheet hands back the keys it started (none when it was closed)
        observeNavResult(R.id.catalogTicketFragment, "TICKET_TERMS_OF_USE", CatalogTicketObserver(this, 1))
        val termsOfUse = args.value.termsOfUse
        if (termsOfUse != null && viewModel.ticketKeyList.isEmpty()) {
            if (savedInstanceState == null) {
                val ticket = args.value.myTicketInfo
                onDestinationReached(R.id.catalogTicketFragment) {
                    it.navigate(ActionGlobalToTicketTermsOfUseBottomSheet(termsOfUse, ticket?.name.orEmpty(), ticket?.companyName))
                }
            }
        } else {
            CatalogTicketAction(this, 0)()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        alertDialog?.dismiss()
        alertDialog = null
        _binding = null
    }

    /** The numbers of each kind that the ticket holds. */
    fun setAvailableNumberList(binding: ScreenBinding, list: List<AvailableNumber>) {
        binding.availableNumberText.text = list.joinToString("  ") { "${it.name} ${it.num ?: "-"}" }
    }
}
