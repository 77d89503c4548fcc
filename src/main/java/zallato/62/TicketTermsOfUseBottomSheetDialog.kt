package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import app.mycollection.BottomSheetShowListener
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dispatch4.ComposableLambda
import app.event.ThemedBottomSheetDialog
import app.callbacks3.ViewCompositionStrategies
import jp.co.toyota.myroute.R
import nd.ViewModelDelegate
import app.coroutine.TicketTermsViewModel
import app.ticket.ui.FragmentArgumentsProvider
import app.viewmodel3.DefaultViewModelFactoryLambda
import agreement2.FragmentProviderLambda
import app.ticket.events.ViewModelAccessor
import app.event.HiltInjectableFragment as BaseTermsOfUseFragment
import app.ticket.usage2.TicketContentLambda
import app.ticket.usage2.TicketResultHandler
import app.ticket.usage2.TicketTermsOfUseBottomSheetDialogArgs
import app.hilt.ext.FragmentViewModels
import app.core2.EventSender
import wo.CampaignRepository
import app.ui8.observeNavResult
import app.ui8.setNavResultOnEntry

/**
 * チケット利用規約ボトムシート
 */
class TicketTermsOfUseBottomSheetDialog : BaseTermsOfUseFragment() {
    /** ボトムシートViewModel */
    val sheetViewModel: ViewModelDelegate
    val ticketViewModel: CampaignRepository

    init {
        val ownerProducer = FragmentProviderLambda(this, 12)
        val lazy = lazy(LazyThreadSafetyMode.NONE, FragmentProviderLambda(ownerProducer, 13))
        sheetViewModel = FragmentViewModels.createViewModelLazy(
            this,
            TicketTermsViewModel::class,
            ViewModelAccessor(lazy, 6),
            ViewModelAccessor(lazy, 7),
            DefaultViewModelFactoryLambda(15, this, lazy)
        )
        ticketViewModel = CampaignRepository(TicketTermsOfUseBottomSheetDialogArgs::class, FragmentArgumentsProvider(this, 14))
    }

    /**
     * A cancel already dismisses the sheet. Mask 1 sends an empty result and leaves out
     * popBackStack.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissAndSendTerms(this, null, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        // onCreateDialog has already run, so the dialog exists and gets its show listener before
        // it appears.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 4))

        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ViewCompositionStrategies.INSTANCE)
        view.setContent(ComposableLambda(-200146074, true, TicketContentLambda(this, 0)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base fragment's onViewCreated runs before these listeners are added.
        super.onViewCreated(view, savedInstanceState)

        // Results from the pre-use QR dialog and the code-input screen both return to this sheet's
        // destination.
        observeNavResult(
            R.id.ticketTermsOfUseBottomSheet,
            "TICKET_PRE_USING_QR_SCAN_DIALOG",
            TicketResultHandler(this, 0)
        )
        observeNavResult(
            R.id.ticketTermsOfUseBottomSheet,
            "TERMS_OF_USE_INPUT_CODE",
            TicketResultHandler(this, 1)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The sheet dialog is built with this fragment's theme.
        return ThemedBottomSheetDialog(context, theme)
    }

    /**
     * Throws ClassCastException if the arguments delegate holds another type.
     */
    fun args(): TicketTermsOfUseBottomSheetDialogArgs = ticketViewModel.value as TicketTermsOfUseBottomSheetDialogArgs

    fun viewModel(): TicketTermsViewModel = sheetViewModel.value as TicketTermsViewModel

    companion object {

        /** Bit 1 of [mask] uses an empty result, bit 2 also closes the sheet. */
        @JvmStatic
        fun dismissAndSendTerms(
            dialog: TicketTermsOfUseBottomSheetDialog,
            list: List<*>?,
            mask: Int
        ) {
            // Mask 0 sends the list as given and leaves the sheet open. Mask 1 sends an empty list
            // even when a list is given. Mask 2 sends the list and closes the sheet. Mask 3 sends
            // an empty list and closes. With mask 0 or 2 and a null list, the result is null.
            val result = if ((mask and 1) != 0) emptyList<Any>() else list
            val needDismiss = (mask and 2) != 0
            // The result is set before popping, so it is in place when the sheet leaves the back
            // stack.
            EventSender.findNavController(dialog).setNavResultOnEntry("TICKET_TERMS_OF_USE", result)

            if (needDismiss) EventSender.findNavController(dialog).popBackStack()
        }
    }
}
