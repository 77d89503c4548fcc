/*
 * Draws the purchase history in Compose. PurchaseDetailList puts a header with the ticket image
 * and title above one PurchaseDetailItem per purchase, and hands the same click handler to every
 * row. Each row shows the purchase date on the left and the formatted total with a forward arrow
 * on the right. Tapping a row passes its receipt number and type to the handler.
 */
package app.ticket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import app.compose2.NumberFormats
import app.ui7.iconColor
import app.ui7.textColor
import app.ui7.totalPriceTextStyle

private val samplePurchaseDetail = PurchaseDetail(
    "2024/11/05 18:00",
    "購入",
    5000,
    "1234567",
    RefundStatusType.NOT_REFUNDED
)

/**
 * The handler gets only receiptNo and type, not the whole PurchaseDetail.
 */
@Composable
public fun PurchaseDetailItem(
    purchaseDetail: PurchaseDetail,
    onClickPurchaseItem: (String, RefundStatusType) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable {
                onClickPurchaseItem(purchaseDetail.receiptNo, purchaseDetail.type)
            }
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The date takes its natural width, and the weighted inner Row pushes price and arrow to
        // the right edge.
        Text(
            text = purchaseDetail.purchaseDate,
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colors.textColor,
            fontSize = 14.sp,
            style = MaterialTheme.typography.body2
        )

        // Price and forward arrow take the remaining width
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NUMBER_FORMAT turns totalAmount into text first, and that text is then inserted into
            // the ticket_buying_total_price_format string.
            Text(
                text = stringResource(R.string.ticket_buying_total_price_format, NumberFormats.NUMBER_FORMAT.format(purchaseDetail.totalAmount)),
                modifier = Modifier.alignByBaseline(),
                color = MaterialTheme.colors.textColor,
                fontSize = 14.sp,
                style = MaterialTheme.typography.totalPriceTextStyle
            )

            Spacer(modifier = Modifier.width(4.dp))

            Icon(
                painter = painterResource(R.drawable.ic_common_forward),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.iconColor
            )
        }
    }
}

/**
 * The purchase history sheet's content (as TicketPurchaseHistoryBottomSheetDialogLambda calls it): the ticket's image
 * and title over its purchases, a row each, a tap opening that purchase's detail.
 */
@Composable
fun PurchaseDetailList(
    lifecycleOwner: LifecycleOwner?,
    ticketImage: String,
    ticketTitle: String,
    purchaseDetailList: List<PurchaseDetail>,
    onClickPurchaseItem: (String, RefundStatusType) -> Unit,
) {
    // Uses the same surface background as the rows, so the header and rows share one colour.
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Coil loads ticketImage asynchronously at 48dp, and the null contentDescription
            // leaves it without an accessibility label.
            AsyncImage(model = ticketImage, contentDescription = null, modifier = Modifier.size(48.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = ticketTitle, color = MaterialTheme.colors.textColor, style = MaterialTheme.typography.subtitle1)
        }
        // forEach composes every row at once rather than lazily. An empty list shows only the
        // header.
        purchaseDetailList.forEach { PurchaseDetailItem(it, onClickPurchaseItem) }
    }
}
