/*
 * Draws the coupon shop list from CouponSetsShopListViewModel's state inside the app theme,
 * recomposing on every state change, and turns the state's action and dialog fields into
 * navigation and popups. The layout is a top bar, a progress bar while loading, a scrolling body
 * and a QR button fixed below it; the caller supplies every navigation and the stock dialog's
 * close.
 */
package zallato.`fun`.myroute.feature.coupon.shopList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.AvailableUsage
import app.coupon.UnavailableUsage
import app.coupon.UsedUsage
import app.coupon2.CloseAction
import app.coupon2.CouponSetsShopListViewModel
import app.coupon2.CouponUseConfirmDialog
import app.coupon2.ErrorState
import app.coupon2.ShowUsingSuccessPopup
import app.coupon2.StockExceeded
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CommonTopBarCompose
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponUseConfirmAlert
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ZallatoAppTheme

/**
 * The shops of a coupon's sets: the page's title (the coupon's name until it loads), its availability text, each shop
 * (name, facility, its usage label), each spot's stock when shown, the how-to-use text and the QR button
 * ([onQrScanClick]). A use check's answer shows as the confirm dialog (the shop, the count to use with its stepper, the
 * use button), the stock-exceeded notice (closed through [onDialogClose]) or the error, whose close leaves the screen.
 * A use that succeeded goes on to the success screen ([onUsed]).
 */
@Composable
fun CouponSetsShopListContent(
    viewModel: CouponSetsShopListViewModel,
    couponName: String,
    onQrScanClick: () -> Unit,
    onDialogClose: () -> Unit,
    onUsed: (MultipleCouponUsageSuccess) -> Unit,
    navigateBack: () -> Unit,
) = ZallatoAppTheme {
    val uiState by viewModel.state.collectAsState()
    LaunchedEffect(uiState.action) {
        // Runs again only when the action value changes. CloseAction goes back,
        // ShowUsingSuccessPopup passes its success data on, and any other action is ignored.
        when (val action = uiState.action) {
            is CloseAction -> navigateBack()
            is ShowUsingSuccessPopup -> onUsed(action.successData)
            else -> Unit
        }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // ifEmpty also covers a title that has loaded as an empty string: any empty title shows
        // couponName.
        CommonTopBarCompose(uiState.title.ifEmpty { couponName }, true, navigateBack)
        if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // weight(1f) gives the scrolling body all the height left between the top bar and the QR
        // button, so the button stays pinned below it.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Text(uiState.availableText, Modifier.padding(vertical = 8.dp))
            uiState.shops.forEach { shop ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(shop.areaText, style = MaterialTheme.typography.caption)
                        Text(shop.titleText, style = MaterialTheme.typography.subtitle1)
                    }
                    // This when has no else and is used as a value, so it must cover every usage
                    // subtype. A new subtype needs a branch here before this compiles.
                    Text(
                        when (val usage = shop.usageType) {
                            is AvailableUsage -> usage.text
                            is UsedUsage -> usage.text
                            is UnavailableUsage -> usage.text
                        },
                    )
                }
            }
            // Spot stock shows only in stock mode. A spot with no remaining count shows its name
            // and status alone; otherwise the count over capacity follows. For example, 3 left of
            // 10 gives "Main: Open (3/10)".
            if (uiState.stockModeEnabled) {
                uiState.spotInventories.forEach { spot ->
                    Text("${spot.spotName}: ${spot.statusLabel}" + (spot.remainingCount?.let { " ($it/${spot.capacityCount})" } ?: ""), Modifier.padding(vertical = 4.dp))
                }
            }
            Text(uiState.howToUseText, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.body2)
        }
        // The button is enabled only when not loading and the state's hasSoldOutSpot is true. Its
        // text falls back to the QR scan string when the state's text is empty.
        Button(onClick = onQrScanClick, enabled = !uiState.isLoading && uiState.hasSoldOutSpot, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(uiState.buttonText.ifEmpty { stringResource(R.string.coupon_qr_scan) })
        }
    }
    // Dialogs are picked by type. The confirm dialog draws from its properties, and stock exceeded
    // closes through onDialogClose. An error closes through its own onDismissRequest and shows the
    // refused message when it has none. Any other value draws nothing.
    when (val dialog = uiState.dialog) {
        is CouponUseConfirmDialog -> CouponUseConfirmAlert(dialog.properties)
        is StockExceeded -> AlertDialog(
            onDismissRequest = onDialogClose,
            text = { Text(dialog.properties.messageStockExceeded.orEmpty()) },
            confirmButton = { TextButton(onClick = onDialogClose) { Text(stringResource(R.string.ma_common_close)) } },
        )
        is ErrorState -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            text = { Text(dialog.message ?: stringResource(R.string.coupon_use_refused)) },
            confirmButton = { TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.ma_common_close)) } },
        )
        else -> Unit
    }
}
