/*
 * A dialog for reading a coupon's QR code, drawn in one ComposeView. The content's confirm pops
 * this dialog, cancel navigates up, and input opens the code-input dialog. A code that dialog
 * hands back under "coupon_input_code_success" is passed on under the same key, and onFailure
 * posts its value under "coupon_qr_info_read_success"; each then pops this dialog. Both keys are
 * among those the coupon detail screen observes, and each resume logs the code-reading screen
 * view.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import app.ui8.setNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import navigation.navigateSafely
import navigation.popBackStackSafely
import app.ui.compose.ActionListener

@AndroidEntryPoint
class CouponQrCodeDialog: DialogFragment(), ActionListener {

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_CODE_READ)
    }
    override fun getTheme(): Int {
        return R.style.Theme_Myroute_Dialog_TermsOfUseQrReadDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       val composeView: ComposeView = ComposeView(requireContext())
        composeView.setContent {
            ZallatoAppTheme {
                CouponQrCodeDialogContent(
                    onConfirm = {
                        onConfirm()
                    },
                    onCancel = {
                        onCancel()
                    },
                    onInput = {
                        navigateSafely(R.id.coupon_qr_code_dialog) { it.navigate(R.id.action_global_to_coupon_input_coupon_dialog) }
                    },
            )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        this.observeNavResult<String>(
            R.id.coupon_qr_code_dialog,
            "coupon_input_code_success",
        ) { code ->
            // The typed code goes on to the coupon's screen under the same key, and this dialog closes.
            setNavResult("coupon_input_code_success", code)
            // The result is set while this dialog is still on the back stack, then the dialog
            // leaves.
            popBackStackSafely(R.id.coupon_qr_code_dialog)
        }
    }
    
    /**
     * Closes without handing back any result.
     */
    override fun onConfirm() {
        popBackStackSafely(R.id.coupon_qr_code_dialog)
    }

    /**
     * Navigates up rather than popping by id as confirm does.
     */
    override fun onCancel(){
        findNavController().navigateUp()
    }

    override fun onFailure(value: String){
        // A detached fragment skips both the result and the pop.
        if (!isAdded) return
            setNavResult(
                "coupon_qr_info_read_success",
                value
            )

            popBackStackSafely(R.id.coupon_qr_code_dialog)

    }
}
