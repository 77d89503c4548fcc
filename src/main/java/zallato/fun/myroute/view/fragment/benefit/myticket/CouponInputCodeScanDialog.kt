/*
 * Shows the coupon code scan screen as a dialog whose body is drawn entirely by Compose. It passes
 * BONUS_CODE_CAPTURE to ThemeAttrs each time the dialog comes to the foreground.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import app.ui8.ThemeAttrs

@AndroidEntryPoint
class CouponInputCodeScanDialog : DialogFragment() {

    /**
     * Every instance uses this dialog style, whatever style may have been given through setStyle.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Myroute_Dialog_TermsOfUseQrReadDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CouponInputCodeScanContent(this@CouponInputCodeScanDialog)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first show, so coming back to the dialog from
        // another screen reports the event again.
        ThemeAttrs.logViewWithLocation(
            AnalyticsEvent.BONUS_CODE_CAPTURE
        )
    }
}
