/*
 * Draws a scrollable, white, rounded pop-up card shown before a QR scan. From top to bottom it
 * holds a title from the first produceTicket entry, a bordered image, a one-line ticket name, the
 * ticket type list, a scan button with a bubble message, and a back label. TicketPopupContent
 * reads every text and the image URL from a nullable PreScanQrPopup. The caller handles every
 * action through lambdas: scan, back and link taps. A link tap passes the item's url and link
 * values, with null turned into an empty string. Sample popup and ticket list values at file level
 * supply fixed data.
 */
package app.itemui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import ticket.ButtonNoEnableControl
import app.legal.ReplaceInfoText
import app.modifier.noRippleClickable
import theme.bodyText
import theme.borderColor
import theme.buttonText
import theme.headingText
import theme.textPrimary
import ui.component.PrimaryButton
import ui.component.TicketTypeList

/**
 * Sample popup whose only produceTicket entry has an empty replace list, so passing it to
 * TicketPopupContent takes the plain-text title branch.
 */
private val previewPopup = PreScanQrPopup(
    qrScanButton = ButtonNoEnableControl(text = "QRをスキャンして利用開始"),
    cancelButton = ButtonNoEnableControl(text = "戻る"),
    qrScanButtonBubbleMessage = "利用する直前に押してください",
    produceTicket = listOf(
        ReplaceInfo(
            text = "乗車・降車の際にタップして、\n乗車券画面を有人改札にて提示してください",
            listOf()
        )
    ),
    ticketName = "[MRDEVTIX-646検証] 施設チケット",
    imageUrl = "https://images.example/app-resource/images/ticket/default.png"

)

/**
 * Keeps no state except the scroll position. A null popup still draws the full card, with an empty
 * image model, blank labels and no title, while the ticket list and buttons stay present.
 */
@Composable
fun TicketPopupContent(
    modifier: Modifier = Modifier,
    popup: PreScanQrPopup?,
    ticketDisplayData: List<TicketDisplayInfo>,
    onClickStartQrScanButton: () -> Unit,
    onClickLink: (String, String) -> Unit,
    onBackClick: () -> Unit
) {
    // Values
    val title = popup?.produceTicket?.firstOrNull()?.text.orEmpty()
    val image = popup?.imageUrl.orEmpty()
    val ticketName = popup?.ticketName.orEmpty()
    val bubbleMessage = popup?.qrScanButtonBubbleMessage.orEmpty()
    val btnScanQr = popup?.qrScanButton?.text.orEmpty()
    // Every value is read once up front through safe calls, so a null popup or null nested field
    // gives an empty label rather than an exception, and both buttons still render.
    val btnClose = popup?.cancelButton?.text.orEmpty()

    // UI
    Box(modifier = modifier) {
        // Background comes before padding, so the white rounded fill covers the padded area.
        // Padding is applied before verticalScroll, so the insets stay fixed while the content
        // scrolls inside them.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
                .padding(start = 24.dp, top = 28.dp, end = 24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //title
            if (popup?.produceTicket?.firstOrNull()?.replaceList?.isEmpty() == true) {
                // Plain text is used only when the first entry exists and its replace list is
                // empty. Otherwise the first entry is shown with its links, and a null popup or no
                // entries show no title.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyText
                )
            } else {
                // text with replaceable link parts
                popup?.produceTicket?.firstOrNull()?.let { info ->
                    ReplaceInfoText(
                        info,
                        onLinkClick = { item -> onClickLink(item.url.orEmpty(), item.link.orEmpty()) },
                        style = MaterialTheme.typography.bodyText.copy(
                            color = MaterialTheme.colorScheme.textPrimary,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

            //figure
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // The Surface shape rounds the image corners to 8dp and draws a 1dp border around
                // it.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.borderColor)
                ) {
                    // FillWidth together with fillMaxWidth stretches the image to the card width,
                    // and its height follows the image's aspect ratio.
                    AsyncImage(
                        model = image,
                        contentDescription = "figure",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The ticket name below is limited to a single line, so a long name is cut off with an
            // ellipsis instead of wrapping.
            Spacer(modifier = Modifier.height(16.dp))

            //description ticket_name
            Text(
                text = ticketName,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(R.color.light_gray_900),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headingText
            )
            Spacer(modifier = Modifier.height(16.dp))

            //ticket content
            TicketTypeList(
                ticketDisplayData
            )

            Spacer(modifier = Modifier.height(7.dp))
            // The scan label and bubble message come from the popup, and the click goes straight
            // to the caller's callback with no local handling.
            PrimaryButton(
                label = btnScanQr,
                bubbleMessage = bubbleMessage,
                onClick = onClickStartQrScanButton,
            )
            // The back row is a full-width 36dp box clickable without a ripple, so a tap anywhere
            // in it, not only on the text, calls onBackClick.
            Spacer(modifier = Modifier.height(12.dp))

            // back
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .noRippleClickable { onBackClick() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = btnClose,
                    color = colorResource(R.color.light_primary_500),
                    style = MaterialTheme.typography.buttonText
                )
            }
            // The column's padding has no bottom inset, so this spacer supplies the space under
            // the back label at the end of the scroll.
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
/**
 * Seven sample TicketDisplayInfo entries, each built from two strings, in the shape TicketTypeList
 * takes as ticketDisplayData.
 */
val ticketList = listOf(
    TicketDisplayInfo("1", "種類1"),
    TicketDisplayInfo("2", "種類2"),
    TicketDisplayInfo("3", "種類3"),
    TicketDisplayInfo("4", "種類4"),
    TicketDisplayInfo("4", "種類5"),
    TicketDisplayInfo("3", "種類6"),
    TicketDisplayInfo("2", "種類7"),
)
