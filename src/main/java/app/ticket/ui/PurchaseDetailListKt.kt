/*
 * Draws the purchase history sheet: PurchaseDetailList stacks a header, which TicketHeader builds
 * from the ticket's image and title, above one PurchaseDetailItem row per purchase, all in one
 * vertically scrolling column. The outer box joins nested scrolling with the view that hosts it,
 * so dragging the list and moving the sheet work together. The click callback is handed on to
 * every row.
 */
package app.ticket.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.click.ClickHandler
import app.ui.common.clickableItem
import app.ui.component.CommonTopBar
import app.ui.component.PrimaryButton
import app.ui.design.CheckableNotice
import app.ui.design.bodyTextArgb
import app.ui.design.captionDefault
import app.ui.design.errorArgb
import app.ui.design.neutralDefault
import app.ui.design.primaryBodyDefault
import app.ui.design.primaryContainerArgb
import app.ui.design.subTextArgb
import app.ui.design.surfaceArgb
import app.ui.design.tertiaryOverlineStyle
import app.ui.design.warningDefault
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import ticket.TicketDetailAmount
import ticket.detail.TicketDetailUiState
import ticket.detail.TicketSelectUiState
import java.text.DecimalFormat

/*
 * The purchase history sheet's list and its header, moved as they stood out of TicketScreenKt.kt, whose other composables
 * draw the ticket detail and its count select sheet: PurchaseDetail holds no id and PurchaseDetailItem (the row) stands
 * in no file; its screen, TicketPurchaseHistoryBottomSheetDialog, draws its list itself.
 */

@Composable
private fun TicketHeader(imageUrl: String, title: String) {
    // Image and title sit side by side in a full-width row, with 16dp padding at the sides and
    // 12dp above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, vertical = 12.dp)
    ) {
        // The image loads asynchronously with a crossfade. The same drawable shows while it loads
        // and when loading fails, and FillBounds stretches the picture to 66 by 42 dp whatever its
        // aspect ratio. The empty content description leaves the image unlabeled for
        // accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier.size(66.dp, 42.dp),
            placeholder = painterResource(R.drawable.image_buy_later_on),
            error = painterResource(R.drawable.image_buy_later_on),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.width(12.dp))
        // The title takes the rest of the row's width and starts 4dp below the row's top. The
        // explicit 12sp takes precedence over the font size carried by the style.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = surfaceArgb(MaterialTheme.colorScheme),
            fontSize = 12.sp,
            style = neutralDefault(MaterialTheme.typography)
        )
    }
}

/**
 * The caller's modifier goes on the outer box, not on the scrolling column, and
 * onClickPurchaseItem reaches each row as it is.
 */
@Composable
fun PurchaseDetailList(modifier: Modifier, ticketImage: String, ticketTitle: String, purchaseDetailList: List<PurchaseDetail>, onClickPurchaseItem: (PurchaseDetail, Int) -> Unit) {
    val sortedList = purchaseDetailList.sortedWith(compareBy { it.id })
    // The interop connection passes scroll deltas on to the View-based parent, so the sheet
    // holding the list can react to the drag; without it the column would consume the scroll
    // itself.
    Box(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        // Clipping comes before the background, so the fill takes the 12dp rounded top corners.
        // The scroll modifier comes after both, so the rounded background stays put while the
        // content moves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(MaterialTheme.colorScheme.g())
                .verticalScroll(rememberScrollState())
        ) {
            // The header is the column's first child, so it scrolls away with the rows instead of
            // staying pinned.
            TicketHeader(ticketImage, ticketTitle)
            // An empty list leaves only the header on the sheet.
            sortedList.forEach { purchaseDetail ->
                PurchaseDetailItem(purchaseDetail, onClickPurchaseItem)
            }
        }
    }
}
