package zallato.`fun`.myroute.view.fragment.benefit.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.coupon.CouponUseConfirmDialogProperties
import app.coupon.detail.CouponUseConfirmDialogEvent
import app.coupon.detail.ErrorDialogEvent
import app.coupon.detail.StockExceededEvent
import app.coupon.usage.CouponUseViewModel
import jp.co.toyota.myroute.R

// The coupon detail's sections that its fragment sets and no file holds, written from the fragment and its view model.

/** The detail's title bar: the coupon's name and the back button. */
@Composable
fun CouponDetailHeaderComposeContent(viewModel: CouponUseViewModel) {
    val state by viewModel.uiState.collectAsState()
    val activity = LocalContext.current as? FragmentActivity
    CommonTopBarCompose(state.title, true, { activity?.onBackPressedDispatcher?.onBackPressed() })
}

/** The space between the coupon's texts and its shops. */
@Composable
fun CouponDetailContentCompose() = Spacer(Modifier.height(8.dp))

/** The space above the use buttons. */
@Composable
fun CouponDetailActionCompose() = Spacer(Modifier.height(16.dp))

/** The coupon: its name, company, benefit, conditions, how to use, uses left and expiry; a bar while it loads. */
@Composable
fun CouponDetailBodyComposeContent(viewModel: CouponUseViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        val coupon = state.coupon ?: return@Column
        Text(coupon.name.orEmpty(), style = MaterialTheme.typography.h6)
        coupon.company?.name?.let { Text(it, style = MaterialTheme.typography.caption) }
        (coupon.benefitsText + coupon.conditionText + coupon.howToUse + coupon.notes).forEach { info ->
            info.text?.let { Text(it, Modifier.padding(top = 8.dp)) }
        }
        coupon.appDetails?.messageUseCountLimit?.let { Text(it, Modifier.padding(top = 8.dp)) }
        coupon.appDetails?.messageExpiredDate?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}

/**
 * The use buttons: the coupon's use ([onUseClick]; off while a use runs or for a coupon that can't be used) and its
 * keeping for later; the use check's answer shows as the confirm (the shop, the count to use, the use), the stock
 * notice or the error.
 */
@Composable
fun CouponDetailFooterComposeContent(viewModel: CouponUseViewModel, onUseClick: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    state.coupon?.let { coupon ->
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Button(onClick = onUseClick, enabled = state.isUseButtonEnable && !state.isUsingCoupon, modifier = Modifier.fillMaxWidth()) {
                Text(state.getButtonLabel() ?: coupon.appDetails?.buttonLabel ?: stringResource(R.string.coupon_shop_use))
            }
            TextButton(onClick = state.onClickUseLater, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.coupon_use_later)) }
        }
    }
    when (val dialog = state.dialog) {
        is CouponUseConfirmDialogEvent -> CouponUseConfirmAlert(dialog.properties)
        is StockExceededEvent -> AlertDialog(
            onDismissRequest = dialog.properties.onDismissRequest,
            text = { Text(dialog.properties.messageStockExceeded.orEmpty()) },
            confirmButton = { TextButton(onClick = dialog.properties.onDismissRequest) { Text(stringResource(R.string.ma_common_close)) } },
        )
        is ErrorDialogEvent -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            text = { Text(dialog.message?.ifEmpty { null } ?: stringResource(R.string.coupon_use_refused)) },
            confirmButton = { TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.ma_common_close)) } },
        )
        else -> Unit
    }
}

/** The confirmation before a coupon's use, with the count to use where more than one is left (the detail's and the coupon sets' shop list's). */
@Composable
fun CouponUseConfirmAlert(properties: CouponUseConfirmDialogProperties) = with(properties) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = {
            Column {
                Text(description)
                couponUsageShopInfo?.let { Text("${it.facilityName.orEmpty()} ${it.shop.shopName.orEmpty()}", Modifier.padding(vertical = 8.dp)) }
                if (isAvailable) {
                    Text(messageAvailable)
                    Row {
                        TextButton(onClick = onMinusClick, enabled = selectedNumber > 1) { Text("-") }
                        Text(selectedNumber.toString(), Modifier.padding(12.dp))
                        TextButton(onClick = onPlusClick, enabled = selectedNumber < availableNumbers) { Text("+") }
                    }
                    Text(messageUseCountLimit, style = MaterialTheme.typography.caption)
                }
            }
        },
        confirmButton = { if (isAvailable) Button(onClick = onUseClick) { Text(buttonLabel) } },
        dismissButton = { TextButton(onClick = onBackClick) { Text(stringResource(android.R.string.cancel)) } },
    )
}
