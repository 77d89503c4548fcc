package zallato.`fun`.myroute.view.fragment.benefit.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

// The coupon use screens' composables that their fragments call and no file holds, written from their callers.

/** The app's theme, as the coupon screens take it. */
@Composable
fun ZallatoAppTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The coupon's QR reading: the guide to hold the shop's code in front of the camera (a device, not rebuilt), the way
 * to the code's input instead ([onConfirm]) and the close button ([onCancel]).
 */
@Composable
fun CouponQrCodeDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.coupon_qr_scan))
        Text(stringResource(R.string.coupon_qr_code_guide), Modifier.padding(vertical = 8.dp))
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.coupon_qr_code_page_to_input_page_button_title)) }
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ma_common_close)) }
    }
}
