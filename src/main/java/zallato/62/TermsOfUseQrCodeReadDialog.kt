package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import app.ui.compose.ActionListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dispatch4.ComposableLambda
import jp.co.toyota.myroute.R
import app.ticket.ui.FragmentArgumentsProvider
import app.input.pointer.LambdaDispatcher
import app.ticket.usage2.ActionHandler
import app.ticket.usage2.TermsOfUseContentLambda
import app.ticket.usage2.TermsOfUseQrCodeReadDialogArgs
import app.core2.EventSender
import app.core2.FragmentExtensions
import wo.CampaignRepository
import app.ui8.FragmentResultsKt

/**
 * QRコード読み取りダイアログ
 */
class TermsOfUseQrCodeReadDialog : DialogFragment(), ActionListener {
    /**
     * Arguments for this dialog, read from the fragment arguments when first asked for.
     */
    val qrViewModel = CampaignRepository(TermsOfUseQrCodeReadDialogArgs::class, FragmentArgumentsProvider(this, 12))

    override fun onConfirm() {
        FragmentExtensions.safeNavigate(this, R.id.termsOfUseQrCodeReadDialog)
    }

    /**
     * The empty result is sent before popping, so the listener for "TERMS_OF_USE_QR_READ" always
     * gets an answer when the user backs out.
     */
    override fun onCancel2() {
        FragmentResultsKt.sendResult(this, "TERMS_OF_USE_QR_READ", emptyResult)
        EventSender.findNavController(this).popBackStack()
    }

    /**
     * The read value is passed as a navigation argument from this destination.
     */
    override fun onFailure2(value: String) {
        FragmentExtensions.safeNavigateWithArgs(this, R.id.termsOfUseQrCodeReadDialog, LambdaDispatcher(9, value, this))
    }

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_TermsOfUseQrReadDialog

    /**
     * This is a system cancel, so the dialog is dismissed anyway. Only the empty result is sent,
     * with no popBackStack here.
     */
    override fun onCancel(dialog: DialogInterface) {
        FragmentResultsKt.sendResult(this, "TERMS_OF_USE_QR_READ", emptyResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent(ComposableLambda(1267795900, true, TermsOfUseContentLambda(this, 0)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered once the view exists. It receives the code entered on the input screen under
        // "TERMS_OF_USE_INPUT_CODE".
        FragmentResultsKt.setResultListener(
            this,
            R.id.termsOfUseQrCodeReadDialog,
            "TERMS_OF_USE_INPUT_CODE",
            ActionHandler(this, 1)
        )
    }

    /**
     * A shared pair sent for every close that carries no read value.
     */
    companion object {
        @JvmField
        val emptyResult = Pair("", emptyList<Any>())
    }
}
