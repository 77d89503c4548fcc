/*
 * Draws a purchased-ticket card from a PurchasedTicketData. The top row holds a thumbnail box next
 * to a name line and a one-line subtitle. The bottom column holds a disabled start button and a
 * centered detail link. Nullable text fields fall back to string resources. The only interactive
 * part is the link row, which forwards taps to the data's onDetailClick. A small equality helper
 * sits alongside the composable.
 */
package app.ui8

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.appClickable
import app.ui.compose4.ActionButton
import app.components.BodyText
import app.components.CaptionText
import app.components.inactiveAppearance
import app.ticket.nav.PurchasedTicketData
import jp.co.toyota.myroute.R

object CpPurchasedScreen {
    @Composable
    fun CpPurchasedContent(
        cpPurchasedData: PurchasedTicketData,
        modifier: Modifier = Modifier
    ) {

        // Modifier order matters here: clip comes before background, so the card fill is cut to
        // the 12 dp rounded corners, and inactiveAppearance applies to the whole card depending on
        // isInactive.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .inactiveAppearance(cpPurchasedData.isInactive)
                .background(
                    color = MaterialTheme.colorScheme.cardBackground,
                ),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            ) {
                // The thumbnail value is passed to BodyText and drawn in a fixed 80 by 53 dp box
                // whose border and fill share an 8 dp radius.
                BodyText(
                    cpPurchasedData.thumbnail,
                    modifier = Modifier
                        .size(80.dp, 53.dp)
                        .border(
                            BorderStroke(1.dp, MaterialTheme.colorScheme.thumbnailBorder),
                            RoundedCornerShape(8.dp)
                        )
                        .background(MaterialTheme.colorScheme.thumbnailBackground, RoundedCornerShape(8.dp))
                )
                // weight(1f) gives this column whatever width remains after the 80 dp thumbnail
                // and the 16 dp gap, so both lines ellipsize instead of widening the row.
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    modifier = Modifier.weight(1f)
                ) {
                    CaptionText(
                        cpPurchasedData.name,
                        color = MaterialTheme.colorScheme.ticketText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.ticketNameStyle,
                    )
                    // The three subtitle parts are joined with single spaces into one string, so
                    // they truncate together as a single line.
                    CaptionText(
                        cpPurchasedData.subtitleStart+" "+cpPurchasedData.subtitleMiddle+" "+cpPurchasedData.subtitleEnd,
                        color = MaterialTheme.colorScheme.ticketText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.ticketDetailStyle,
                    )
                }
            }

            // A null startButtonText falls back to the auto-start resource, while the start date
            // is always formatted into its own resource string as the format argument.
            val startButton = cpPurchasedData.startButtonText ?: stringResource(R.string.my_ticket_cp_auto_start_button)
            val startDate = stringResource(R.string.my_ticket_cp_start_date, cpPurchasedData.startDate)
            val purchaseDetailText = cpPurchasedData.detailLinkText ?: stringResource(R.string.ma_purchase_detail)

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 14.dp)
            ) {
                // enabled is false and onClick does nothing, so this button only displays the
                // start label and the date.
                ActionButton(
                    onClick = {},
                    text = startButton,
                    subText = startDate,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    backgroundColor = MaterialTheme.colorScheme.accent,
                )
                // The whole full-width row is the tap target, not just the text, and each tap
                // calls onDetailClick.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .appClickable(onClick = { cpPurchasedData.onDetailClick() }),
                ) {
                    CaptionText(
                        purchaseDetailText,
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = MaterialTheme.colorScheme.linkText,
                        style = MaterialTheme.typography.linkStyle,
                    )
                }
            }
        }
    }

    /**
     * Kotlin's == on nullable operands gives true for two nulls and false for null against
     * non-null; otherwise it calls equals on a, and the result follows that comparison.
     */
    fun areEqualNullSafe(a: Any?, b: Any?): Boolean {
        return a == b || (a != null && a == b)
    }
}
