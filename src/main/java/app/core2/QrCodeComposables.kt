/*
 * Draws the QR code screen: a top bar with the display's title above a full-screen box whose
 * scrolling column holds the QR code card and an optional notice, plus a button pinned to the
 * bottom when the display asks for it. All content comes from one QrCodeDisplay value, and the
 * three callbacks are passed straight through to the bar, card and button. The screen keeps no
 * state of its own beyond the remembered scroll position.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppButton
import components.AppTopBar
import jp.co.toyota.myroute.R
import theme.buttonTextStyle
import theme.noticeBackground
import theme.noticeTextColor
import theme.screenBackground
import ticket.QrCodeCard
import app.ticket.events.QrCodeDisplay

object QrCodeComposables {

    @Composable
    fun QrCodeScreen(
        qrCodeDisplay: QrCodeDisplay,
        onBackClick: () -> Unit,
        onUseNowClick: () -> Unit,
        onTicketGroupClick: () -> Unit
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The top bar gets padding for the top side of the system bar insets only; bottom
            // insets are applied by the button area in QrCodeContent, and only when that button is
            // shown.
            AppTopBar(
                qrCodeDisplay.title,
                onBackClick,
                Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top))
            )
            QrCodeContent(qrCodeDisplay, onUseNowClick, onTicketGroupClick)
        }
    }

    /**
     * The notice text gets 16dp of horizontal padding before its background and another 16dp after
     * it, so the tinted box sits 16dp in from each edge and the text a further 16dp inside it; a
     * null notice draws nothing.
     */
    @Composable
    private fun QrCodeContent(
        qrCodeDisplay: QrCodeDisplay,
        onUseNowClick: () -> Unit,
        onTicketGroupClick: () -> Unit
    ) {
        // fillMaxSize lets the scrolling column align to the top and the button column to the
        // bottom of the same Box; the button column is declared later, so it is drawn over the
        // scrolling content where the two meet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.screenBackground, RectangleShape)
        ) {
            // Main content
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 1. QR Code Display
                QrCodeCard(
                    modifier = Modifier.padding(top = 64.dp),
                    qrCodeData = qrCodeDisplay.qrCodeData,
                    selectedArt = qrCodeDisplay.selectedArt,
                    currentSpotData = qrCodeDisplay.currentSpotData,
                    ticketActionData = qrCodeDisplay.ticketActionData,
                    isClickable = true,
                    onClick = onTicketGroupClick
                )

                // 2. Optional notice below the code
                qrCodeDisplay.notice?.let { notice ->
                    Text(
                        text = notice,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.noticeBackground, RoundedCornerShape(4.dp))
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = MaterialTheme.colorScheme.noticeTextColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.j
                    )
                }
            }

            // 3. Button at bottom center
            if (qrCodeDisplay.showUseNowButton) {
                // The shadow and background come before the padding and the bottom inset padding,
                // so the background extends under the bottom system bar while the button sits
                // above it, 14dp plus the inset from the bottom edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .shadow(10.dp)
                        .background(MaterialTheme.colorScheme.g(), RectangleShape)
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 14.dp)
                        .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // Taps are reported through onUseNowClick; whether the button appears at all
                    // is decided by showUseNowButton above.
                    AppButton(
                        onClick = onUseNowClick,
                        text = stringResource(R.string.ma_mpm_scan_pr),
                        modifier = Modifier.fillMaxWidth(),
                        icon = R.drawable.ic_common_qrscan,
                        textStyle = MaterialTheme.typography.buttonTextStyle
                    )
                }
            }
        }
    }
}
