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
import app.ui3.EmptyItem
import app.ui3.ToolbarItem
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

// The coupon use screens' composables that their fragments call and no file holds, written from their callers.

/** The app's theme, as the coupon screens take it. */
@Composable
fun ZallatoAppTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The coupon's QR reading: the guide to hold the shop's code in front of the camera (a device, not rebuilt, so no
 * reading reaches [onConfirm]), the way to the code's input instead ([onInput]) and the close button ([onCancel]).
 */
@Composable
fun CouponQrCodeDialogContent(@Suppress("UNUSED_PARAMETER") onConfirm: () -> Unit, onCancel: () -> Unit, onInput: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.coupon_qr_scan))
        Text(stringResource(R.string.coupon_qr_code_guide), Modifier.padding(vertical = 8.dp))
        Button(onClick = onInput, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.coupon_qr_code_page_to_input_page_button_title)) }
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ma_common_close)) }
    }
}

/** The coupon screens' top bar: the title, the back button (enabled where [isBackButtonNeeded]) and an item on the right. */
@Composable
fun CommonTopBarCompose(title: String, isBackButtonNeeded: Boolean, onClickBck: () -> Unit, rightContent: ToolbarItem = EmptyItem) =
    ToolbarWithTitle(titleText = title, onLeftButtonClick = onClickBck, isLeftButtonEnabled = isBackButtonNeeded, rightContent = rightContent)
