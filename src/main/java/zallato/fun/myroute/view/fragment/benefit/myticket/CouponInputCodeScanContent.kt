package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The bonus code capture: the guide to hold the code in front of the camera and the way back to typing it. The camera
 * that reads the code is a device, not rebuilt.
 */
@Composable
fun CouponInputCodeScanContent(dialog: CouponInputCodeScanDialog) {
    AppTheme {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.coupon_qr_code_guide))
            TextButton(onClick = { dialog.dismiss() }) { Text(stringResource(R.string.coupon_qr_code_page_to_input_page_button_title)) }
        }
    }
}
