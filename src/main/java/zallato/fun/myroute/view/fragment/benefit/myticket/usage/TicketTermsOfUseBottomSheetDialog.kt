/*
 * Shows a ticket's terms of use in a bottom sheet that opens fully expanded. It lets the user
 * choose how many of each held kind to use. From there the user either goes to the pre-use QR
 * dialog with the chosen keys or starts the chosen tickets directly. The Compose content collects
 * the view model's state, and carryOut handles each pending action once, consuming it first. Every
 * outcome goes out under "TICKET_TERMS_OF_USE" through dismissAndSendTerms, whose mask decides
 * whether the result is empty and whether the sheet closes.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.EventSender
import app.core2.showCommonDialogForFragment
import app.coroutine.TicketTermsViewModel
import app.di2.appViewModelFactory
import app.navigation.args.ActionGlobalToTicketPreUsingQrScanDialog
import app.navigation.args.ActionJaltaVikToWebFragment
import app.ticket.usage2.ActionButton
import app.ticket.usage2.BoxLayoutPolicy
import app.ticket.usage2.CancelAction
import app.ticket.usage2.ClearAction
import app.ticket.usage2.ConfirmationAction
import app.ticket.usage2.DismissAction
import app.ticket.usage2.OnClickMinus
import app.ticket.usage2.OnClickPlus
import app.ticket.usage2.TicketTermsOfUseBottomSheetDialogArgs
import app.ticket.usage2.TicketTermsOfUseContent
import app.ui7.TicketErrorMessages
import app.ui8.AppTheme
import app.ui8.observeNavResult
import app.ui8.setNavResultOnEntry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * チケット利用規約ボトムシート
 */
class TicketTermsOfUseBottomSheetDialog : BottomSheetDialogFragment() {
    /** ボトムシートViewModel */
    val sheetViewModel = viewModels<TicketTermsViewModel>()
    /**
     * This holds the navigation arguments and is read through args().
     */
    val ticketViewModel = navArgs<TicketTermsOfUseBottomSheetDialogArgs>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCancel(dialog: DialogInterface) {
        // Mask 1 sends an empty result without popping, since a cancel already closes the sheet.
        dismissAndSendTerms(this, null, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext())
        // The composition lives until the fragment's view lifecycle is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme {
                val state by viewModel().uiStateFlow.collectAsState()
                // The page survives configuration changes; it starts at 0, and ClearAction moves
                // it to 1.
                var page by rememberSaveable { mutableIntStateOf(0) }
                // Keyed on the action, so each new tap is carried out once.
                LaunchedEffect(state.action) {
                    // A null action means nothing is pending.
                    state.action?.let { carryOut(it) { page = 1 } }
                }
                TicketTermsOfUseContent(args().ticketName, args().companyName, state, page) { item ->
                    findNavController().navigate(ActionJaltaVikToWebFragment(item.url, item.link))
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results from the pre-use QR dialog and the code-input screen both return to this sheet's
        // destination: the keys started, which close the sheet with them.
        observeNavResult<List<*>>(R.id.ticketTermsOfUseBottomSheet, "TICKET_PRE_USING_QR_SCAN_DIALOG") { keys ->
            if (keys.isNotEmpty()) dismissAndSendTerms(this, keys, 2)
        }
        // An empty key list is ignored, so the sheet stays open.
        observeNavResult<List<*>>(R.id.ticketTermsOfUseBottomSheet, "TERMS_OF_USE_INPUT_CODE") { keys ->
            if (keys.isNotEmpty()) dismissAndSendTerms(this, keys, 2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet dialog is built with this fragment's theme and opens fully expanded.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            // These are set in the show listener, once the dialog's behavior is in use.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Dragging down from expanded hides the sheet instead of stopping at the collapsed
            // state.
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    /**
     * Carries out a tap of the sheet: the next page ([nextPage]), the count of a held kind (between none and all held),
     * the gate's QR code reading with the chosen keys, the start of the chosen tickets, or the close.
     */
    private fun carryOut(action: BoxLayoutPolicy, nextPage: () -> Unit) {
        val viewModel = viewModel()
        // The action is consumed before it is handled; the branches below then read uiState.
        viewModel.consumeAction()
        val terms = viewModel.uiState.value.ticketTermsOfUse
        when (action) {
            ClearAction -> nextPage()
            is OnClickPlus, is OnClickMinus -> {
                // Both actions carry the index of the held kind.
                val index = if (action is OnClickPlus) action.index else (action as OnClickMinus).index
                // This copies the list, so the state's own list is never changed in place.
                val counts = ArrayList(viewModel.uiState.value.selectCountList)
                val count = counts[index] + if (action is OnClickPlus) 1 else -1
                // The count stays between 0 and that kind's held number. For example, with 3 held,
                // a plus at 3 stays at 3, and a minus at 0 stays at 0.
                counts[index] = count.coerceIn(0, terms.ticketHoldList[index].num)
                viewModel.updateCountList(counts)
            }
            ConfirmationAction -> {
                val keys = viewModel.getSelectedTicketKeys()
                // Each kind shows the full held number when numberUnSelectableFlg is set and the
                // chosen count otherwise. For example, with 5 held and 2 chosen it shows "2", or
                // "5" with the flag.
                val kinds = terms.ticketHoldList.mapIndexed { i, hold ->
                    TicketDisplayInfo("${if (terms.numberUnSelectableFlg) hold.num else viewModel.uiState.value.selectCountList[i]}", hold.ticketName)
                }
                // The QR dialog gets the ticket code as a string, the popup, the selected keys and
                // one display row per held kind.
                findNavController().navigate(
                    ActionGlobalToTicketPreUsingQrScanDialog(
                        terms.cd.toString(), terms.preScanQrPopup, keys.toTypedArray(), kinds.toTypedArray(), null, false,
                        MyTicketMode.Default,
                    )
                )
            }
            ActionButton -> viewModel.activateTickets { result, keys ->
                // On success the activated keys, not the original terms, are what goes back.
                if (result.isSuccess) {
                    // Mask 2 sends the activated keys and closes the sheet.
                    dismissAndSendTerms(this, keys, 2)
                } else {
                    // Newlines in the server's message become a literal backslash and n, as in the
                    // code-input dialog.
                    showCommonDialogForFragment(
                        message = TicketErrorMessages.messageOf(result)?.replace("\n", "\\n").orEmpty(),
                        positiveButton = getString(R.string.dialog_ok_button),
                        themeResId = R.style.Theme_Myroute_Dialog_CommonAlert,
                    )
                }
            }
            // Mask 3 sends an empty result and closes the sheet.
            DismissAction, CancelAction -> dismissAndSendTerms(this, null, 3)
        }
    }

    fun args(): TicketTermsOfUseBottomSheetDialogArgs = ticketViewModel.value

    fun viewModel(): TicketTermsViewModel = sheetViewModel.value

    companion object {

        /** Bit 1 of [mask] uses an empty result, bit 2 also closes the sheet. */
        @JvmStatic
        fun dismissAndSendTerms(
            dialog: TicketTermsOfUseBottomSheetDialog,
            list: List<*>?,
            mask: Int
        ) {
            // Mask 1 gives an empty result that leaves the sheet open, mask 2 sends the list and
            // closes it, and mask 3 sends an empty result and closes it.
            val result = if ((mask and 1) != 0) emptyList<Any>() else list
            val needDismiss = (mask and 2) != 0
            // The result is set before the pop, while the sheet is still on the back stack.
            EventSender.findNavController(dialog).setNavResultOnEntry("TICKET_TERMS_OF_USE", result)

            if (needDismiss) EventSender.findNavController(dialog).popBackStack()
        }
    }
}
