/*
 * Composes QrScanFragment's scan screen from the fragment's args: ticket and company names on top,
 * then a camera preview that takes all remaining height. Each code the preview reads goes to
 * onQrRead. The guide text and the display-QR button are aligned to the preview's top and bottom
 * edges inside the same Box.
 */
package qrscanning

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import camera.QrCodeCamera
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.using.qrscan.QrScanFragment

/**
 * The QR scan's screen: the ticket and its company above the camera's preview, the guide to hold the gate's code in
 * front of it (with a second line when every ticket is updated at once) and the button that shows the ticket's own QR
 * code instead.
 */
@Composable
fun QrScanContent(fragment: QrScanFragment) {
    val args = fragment.args.value
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // A null ticket name still shows an empty text line, while a null company name leaves
            // out its line entirely.
            Text(args.ticketName.orEmpty(), style = MaterialTheme.typography.h6)
            args.companyName?.let { Text(it, style = MaterialTheme.typography.caption) }
        }
        // The weight of 1 gives the preview box whatever height the header leaves.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            QrCodeCamera.Preview(Modifier.fillMaxSize(), fragment::onQrRead)
            // For a multi-ticket, the all-tickets notice is appended to the guide after a line
            // break, so both lines show centred in one text.
            val guide = if (args.isMultiTicket) {
                stringResource(R.string.coupon_qr_code_guide) + "\n" + stringResource(R.string.ma_all_tickets_will_be_updated_at_once)
            } else {
                stringResource(R.string.coupon_qr_code_guide)
            }
            Text(
                guide, Modifier.align(Alignment.TopCenter).padding(top = 40.dp), color = Color.White,
                style = MaterialTheme.typography.caption, textAlign = TextAlign.Center,
            )
            // The button hands control to onDisplayQr, which shows the ticket's own code instead
            // of scanning.
            Button(
                onClick = fragment::onDisplayQr,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Icon(painterResource(R.drawable.ic_common_qr_code), contentDescription = null)
                Text(stringResource(R.string.ma_display_the_qr_code2), Modifier.padding(start = 8.dp))
            }
        }
    }
}
