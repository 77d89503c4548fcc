/*
 * Renders the tickets attached to a coupon as a titled, horizontally paged section. The list
 * composable reads the coupon's related tickets, returns without drawing anything when there are
 * none, and passes one ticket to the item composable per page. The item composable shows an image
 * plus whichever text fields are non-empty, and reports a click as the ticket's code through the
 * caller's callback.
 */
package app.ui7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coupon.detail.CouponDetailUiState
import components.RemoteImage
import jp.co.toyota.myroute.R
import theme.backgroundSecondary
import theme.badgeBackground
import theme.badgeStyle
import theme.badgeText
import theme.itemBodyStyle
import theme.itemCaptionStyle
import theme.itemTitleStyle
import theme.textPrimary
import theme.textSecondary
import ticket.TicketRelated

// True for every byte that is not a UTF-8 continuation byte (0x80..0xBF)
fun isContinuationByte(b: Byte): Boolean {
    // Bytes are signed, so 0x80..0xBF map to -128..-65; for example, 0xBF is -65 and gives false,
    // while 0xC0 is -64 and gives true, as does any ASCII byte.
    val result = b > -65
    return result
}

@Composable
fun TicketList(
    state: CouponDetailUiState,
    onTicketClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val tickets = state.coupon
    // A null coupon and an empty ticket list are treated alike.
    val listTickets = tickets?.ticketRelated ?: emptyList()

    // If there are no tickets, we don't display the list
    if (listTickets.isEmpty()) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSecondary, RectangleShape),
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131165795),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )

            Text(
                text = stringResource(R.string.coupon_detail_condition_ticket_notice),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        // Starts on the first ticket, and because the page count is a lambda, the pager reads the
        // list size from the latest composition.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { listTickets.size })
        // Each page holds exactly one ticket, so a single ticket gives one page with nothing to
        // swipe to.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            TicketItem(
                ticketRelated = listTickets[page],
                onTicketClick = onTicketClick,
            )
        }

        // The page indicator is only shown when there is more than one ticket
        if (listTickets.size > 1) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 12.dp)
                    .fillMaxWidth(),
            ) {
                PagerIndicator(
                    pagerState = pagerState,
                )
            }
        }
    }
}

@Composable
fun TicketItem(
    ticketRelated: TicketRelated,
    onTicketClick: (Int) -> Unit,
) {
    // Copied to a local so that the null check below smart-casts it to Int for the click callback.
    val cd = ticketRelated.cd
    // The clickable comes before the padding, so the whole padded row is the touch target, and a
    // null code leaves the row inert.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                // Only tickets with a code can be opened
                if (cd != null) Modifier.clickable { onTicketClick(cd) } else Modifier,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ticket icon
        RemoteImage(
            url = ticketRelated.imageUrl,
        )

        // Ticket information
        Column(
            modifier = Modifier.padding(start = 12.dp),
        ) {
            // Only the first benefits entry is shown; an empty list, or null or empty text, hides
            // the badge.
            val benefitsText = ticketRelated.benefitsText.firstOrNull()?.text

            // Text label
            if (!benefitsText.isNullOrEmpty()) {
                Text(
                    text = benefitsText,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.badgeBackground, RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.badgeText,
                    style = MaterialTheme.typography.badgeStyle,
                )
            }

            val name = ticketRelated.name
            // A null or empty name skips the line instead of leaving a blank row, and a long name
            // is cut to one line with an ellipsis.
            if (!name.isNullOrEmpty()) {
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.itemTitleStyle,
                )
            }

            // As with benefits, only the first description entry is used.
            val ticketDescription = ticketRelated.description.firstOrNull()?.text
            if (!ticketDescription.isNullOrEmpty()) {
                Text(
                    text = ticketDescription,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.itemBodyStyle,
                )
            }

            // Absent when there is no company or when its name is null; unlike the lines above, it
            // is not limited to one line.
            val companyName = ticketRelated.company?.name
            if (!companyName.isNullOrEmpty()) {
                Text(
                    text = companyName,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.typography.itemCaptionStyle,
                )
            }
        }
    }
}
