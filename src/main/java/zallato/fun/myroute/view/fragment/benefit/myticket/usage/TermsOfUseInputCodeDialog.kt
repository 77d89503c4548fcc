package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ViewDataBinding
import androidx.core.view.ViewCompat
import app.core2.showCommonDialogForFragment
import app.coroutine.TicketStateViewModel
import app.di2.appViewModelFactory
import app.events.AnalyticsEvent
import app.reservation.DispatchingCallback
import app.ticket.usage2.TermsOfUseInputCodeDialogArgs
import app.ui7.TicketErrorMessages
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.setNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import ui.binding.SearchInputBinding

/**
 * コード入力ダイアログ
 */
@AndroidEntryPoint
class TermsOfUseInputCodeDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses hold only while the view
     * exists.
     */
    var binding: SearchInputBinding? = null

    /** ダイアログViewStateViewModel: the typed code and its sending. */
    val termsViewModel = viewModels<TicketStateViewModel>()

    /** The ticket and the held keys that the code starts. */
    val ticketStateViewModel = navArgs<TermsOfUseInputCodeDialogArgs>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_TermsOfUseInputCodeDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned root itself.
        binding = ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_terms_of_use_input_code_dialog,
            container,
            false,
            null
        ) as SearchInputBinding?
        binding!!.setSearchCondition(termsViewModel.value)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // This is sent on every resume, so coming back to the dialog logs the event again.
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_CODE_INPUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = binding!!.container
        ViewCompat.setOnApplyWindowInsetsListener(container, DispatchingCallback(5))

        // The header's finish button sends the code once one is typed; its back button closes the dialog.
        termsViewModel.value.ticketState.observe(viewLifecycleOwner) { binding!!.selectorView.setSecondaryEnabled(it) }
        binding!!.selectorView.setSecondaryClickListener { submitCode() }
        binding!!.selectorView.setPrimaryClickListener { findNavController().popBackStack() }
        binding!!.inputEdit.requestFocus()
    }

    /**
     * Sends the typed code for the ticket's held keys. Once the ticket server starts them, the keys go back to the
     * screen below under "TERMS_OF_USE_INPUT_CODE" and this dialog closes; a refusal shows the server's reason.
     */
    fun submitCode() {
        val args = ticketStateViewModel.value
        val keys = args.ticketKeyList.toList()
        termsViewModel.value.submitCode(args.ticketCd, keys) { result ->
            if (result.isSuccess) {
                // The result is written before popBackStack, while this dialog is still on the
                // back stack.
                setNavResult("TERMS_OF_USE_INPUT_CODE", keys)
                findNavController().popBackStack()
            } else {
                // Every newline becomes a literal backslash followed by n before the message
                // reaches the dialog.
                showCommonDialogForFragment(
                    message = TicketErrorMessages.messageOf(result)?.replace("\n", "\\n").orEmpty(),
                    positiveButton = getString(R.string.dialog_ok_button),
                )
            }
        }
    }
}
