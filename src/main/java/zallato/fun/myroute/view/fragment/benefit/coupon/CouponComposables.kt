package zallato.`fun`.myroute.view.fragment.benefit.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.usage.CouponUseViewModel2
import app.ui3.EmptyItem
import app.ui3.ToolbarItem
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ObleRia

// The coupon use screens' composables that their fragments call and no file holds, written from their callers.

/** The app's theme, as the coupon screens take it. */
@Composable
fun ZallatoAppTheme(content: @Composable () -> Unit) = AppTheme(content)

/**
 * The QR reading's guide: hold the shop's code in front of the camera, the way to the code's input instead ([onInput];
 * the reading's [onConfirm] where it gives no other) and the close button ([onCancel]).
 */
@Composable
fun CouponQrCodeDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit, onInput: () -> Unit = onConfirm) {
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

/**
 * The coupon's shop list sheet: each shop the coupon is used at (its facility, name and address) with its use button
 * (the coupon's own labels where it has them; off while a use runs and for a shop already used), the use limit's notice
 * where the coupon has one, the last use's answer (a refusal that carries no message says so), and the close button. A tapped shop goes to [onShopButtonTapped] as
 * the coupon with that shop.
 */
@Composable
fun ObleRiaListContent(viewModel: CouponUseViewModel2, onCloseButtonTapped: () -> Unit, onShopButtonTapped: (ObleRia) -> Unit) {
    val coupon by viewModel.shopState.collectAsState()
    val shops by viewModel.couponsState.collectAsState()
    val showsLimit by viewModel.loadingState.collectAsState()
    val using by viewModel.usingState.collectAsState()
    val result by viewModel.resultState.collectAsState()
    val appShop = coupon.appShop
    Column(Modifier.background(Color.White).padding(16.dp)) {
        Text(appShop?.title ?: stringResource(R.string.benefit_shop_institution), style = MaterialTheme.typography.h6)
        if (showsLimit) Text("${appShop?.dialogTitleLimit}: ${appShop?.dialogMessageLimit}", Modifier.padding(vertical = 4.dp))
        if (using) LinearProgressIndicator(Modifier.fillMaxWidth())
        result?.let { Text(it.msg ?: it.procMsg ?: stringResource(if (it.isSuccess) R.string.ma_coupon_used else R.string.coupon_use_refused), Modifier.padding(vertical = 4.dp)) }
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(shops) { shop ->
                val used = shop.usedStatus == 1
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    shop.facilityName?.let { Text(it, style = MaterialTheme.typography.caption) }
                    Text(shop.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
                    shop.address?.let { Text(it, style = MaterialTheme.typography.body2) }
                    Button(onClick = { onShopButtonTapped(coupon.copy(displayShopList = listOf(shop))) }, enabled = !using && !used) {
                        Text(if (used) appShop?.buttonLabelUsed ?: stringResource(R.string.ma_coupon_used) else appShop?.buttonLabelUsable ?: stringResource(R.string.coupon_shop_use))
                    }
                }
            }
        }
        TextButton(onClick = onCloseButtonTapped, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ma_common_close)) }
    }
}
