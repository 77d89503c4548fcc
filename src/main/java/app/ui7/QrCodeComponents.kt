/*
 * Compose UI for a QR scan screen: a scaffold whose top bar shows a centered title and a close
 * icon, and a scrollable white body holding one scan section. The section's button is disabled
 * while the UI state reports loading. QrScanSection stacks a title, an icon button and a
 * description in a centered column on the primary container color. Both callbacks pass straight
 * through to the clickable elements. The only state held here is the remembered scroll state.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.toyota.myroute.R

/**
 * uiState is read only for isLoading; the close and scan callbacks are passed unchanged to the
 * icon and the button.
 */
@Composable
fun QrScanScreen(
    uiState: CouponSetsShopListUiState,
    onClosePressed: () -> Unit,
    onQrScanButtonClicked: () -> Unit,
    modifier: ComposeModifier = ComposeModifier,
) {
    // Uses the Material Scaffold by its full package name, while the other theme values come from
    // Material3.
    androidx.compose.material.Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                colorResId = R.color.white,
                content = {
                    Row(
                        modifier = ComposeModifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = ComposeModifier.width(40.dp)) // to center the title
                        // weight(1f) gives the title all width left between the spacer and the
                        // close icon, so the text stays centered in that space.
                        Text(
                            text = stringResource(R.string.ma_caution_pagetitle_01),
                            style = AppTheme.typography.s14,
                            color = colorResource(id = R.color.color_appbar_title_text),
                            textAlign = TextAlign.Center,
                            modifier = ComposeModifier.weight(1f)
                        )
                        ImageView(
                            painter = painterResource(id = R.drawable.ic_common_close),
                            onClick = onClosePressed,
                            modifier = ComposeModifier
                                .padding(horizontal = 6.dp),
                        )
                    }
                },
            )
        },
    ) {
        // Vertical scrolling keeps the section reachable when the screen is shorter than the
        // content.
        Column(
            modifier = ComposeModifier
                .background(color = colorResource(R.color.white))
                .verticalScroll(rememberScrollState())
        ) {
            QrScanSection(
                title = stringResource(id = R.string.ma_caution_title_03),
                buttonText = stringResource(id = R.string.coupon_qr_scan),
                descriptionText = stringResource(id = R.string.ma_caution_text_03),
                enabled = !uiState.isLoading,
                onClick = onQrScanButtonClicked,
            )
        }
    }
}

/**
 * enabled affects only the button; the title and description are always shown.
 */
@Composable
fun QrScanSection(
    enabled: Boolean,
    title: String,
    buttonText: String,
    descriptionText: String,
    onClick: () -> Unit,
    modifier: ComposeModifier = ComposeModifier,
) {
    // Modifier order matters here: the background comes before the paddings, so the color also
    // fills the 16 dp sides, the 12 dp top and the 14 dp bottom.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.appPrimaryContainer)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .padding(top = 12.dp, bottom = 14.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Label(
            text = title,
            color = MaterialTheme.colorScheme.appTextPrimary,
            style = MaterialTheme.typography.appSectionTitle,
        )
        // 8 dp gaps separate the title, the button and the description.
        Spacer(modifier = ComposeModifier.height(8.dp))
        // The button takes the full width and uses the same container color as the section
        // background.
        LineButton(
            text = buttonText,
            iconResId = R.drawable.ic_common_qrscan,
            onClick = onClick,
            modifier = ComposeModifier.fillMaxWidth(),
            enabled = enabled,
            color = MaterialTheme.colorScheme.appPrimaryContainer,
        )
        Spacer(modifier = ComposeModifier.height(8.dp))
        Label(
            text = descriptionText,
            color = MaterialTheme.colorScheme.appTextSecondary,
            style = MaterialTheme.typography.appSectionDescription,
        )
    }

}
