package zallato.`56`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The promotion code scan dialog: a scanned code goes back as the nav result
 * "PROMOTION_CODE_SCAN_SUCCESS" and the dialog closes (app.map2.LambdaDispatcher kind 19).
 * It shows the scan's guide and its close button; the camera that reads the code is a device, not rebuilt.
 */
class PromotionCodeScanDialog : DialogFragment() {

    override fun getTheme(): Int = R.style.Theme_Myroute_Dialog_TermsOfUseQrReadDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.promotion_code_scan_dialog_text))
                        TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.ma_common_close)) }
                    }
                }
            }
        }
}
