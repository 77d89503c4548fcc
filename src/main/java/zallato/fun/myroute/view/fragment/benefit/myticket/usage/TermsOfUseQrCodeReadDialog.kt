package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import app.ui.compose.ActionListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.args.ActionGlobalToTermsOfUseInputCodeDialog
import app.ticket.usage2.TermsOfUseQrCodeReadDialogArgs
import app.ui8.AppTheme
import app.ui8.observeNavResult
import app.ui8.setNavResult
import app.ui8.setNavResultOnEntry
import camera.QrCodeCamera
import jp.co.toyota.myroute.R
import navigation.navigateSafely
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponQrCodeDialogContent

/**
 * QRコード読み取りダイアログ
 */
class TermsOfUseQrCodeReadDialog : DialogFragment(), ActionListener {
    /**
     * Arguments for this dialog, read from the fragment arguments when first asked for.
     */
    val qrViewModel = navArgs<TermsOfUseQrCodeReadDialogArgs>()

    /** The way to the code's input, for the same ticket and keys. */
    override fun onConfirm() {
        val args = qrViewModel.value
        navigateSafely(R.id.termsOfUseQrCodeReadDialog) {
            it.navigate(ActionGlobalToTermsOfUseInputCodeDialog(args.ticketCd, args.ticketKeyList))
        }
    }

    /**
     * The empty result is sent before popping, so the listener for "TERMS_OF_USE_QR_READ" always
     * gets an answer when the user backs out.
     */
    override fun onCancel() {
        setNavResult("TERMS_OF_USE_QR_READ", emptyResult)
        findNavController().popBackStack()
    }

    /**
     * The read value goes back to the screen below with the ticket keys, and this dialog closes.
     */
    override fun onFailure(value: String) {
        val navController = findNavController()
        navController.setNavResultOnEntry("TERMS_OF_USE_QR_READ", Pair(value, qrViewModel.value.ticketKeyList.toList()))
        navController.popBackStack()
    }

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_TermsOfUseQrReadDialog

    /**
     * This is a system cancel, so the dialog is dismissed anyway. Only the empty result is sent,
     * with no popBackStack here.
     */
    override fun onCancel(dialog: DialogInterface) {
        setNavResult("TERMS_OF_USE_QR_READ", emptyResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        // The camera's preview above the reading's guide, the way to the code's input and the close button.
        view.setContent {
            AppTheme {
                Column {
                    QrCodeCamera.Preview(Modifier.fillMaxWidth().height(240.dp), ::onFailure)
                    CouponQrCodeDialogContent(onConfirm = ::onConfirm, onCancel = ::onCancel)
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered once the view exists. It receives the keys activated by the code entered on
        // the input screen under "TERMS_OF_USE_INPUT_CODE", hands them on and closes.
        observeNavResult<List<*>>(R.id.termsOfUseQrCodeReadDialog, "TERMS_OF_USE_INPUT_CODE") { keys ->
            setNavResult("TERMS_OF_USE_INPUT_CODE", keys)
            findNavController().navigateUp()
        }
    }

    /**
     * A shared pair sent for every close that carries no read value.
     */
    companion object {
        @JvmField
        val emptyResult = Pair("", emptyList<Any>())
    }
}
