/*
 * Renders the offline view of a ticket screen entirely from an OfflineState. A padded top column
 * holds an optional empty illustration, then an activation message, a retry button and a caution
 * note. An optional section listing in-use tickets and entries follows it. The composable keeps
 * nothing of its own and reads only uiState fields, string and drawable resources, and theme
 * values.
 */
package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.ActionButton as AppButton
import app.ui3.g
import app.ui3.i
import jp.co.toyota.myroute.R
import app.ticket.nav.OfflineState
import theme.primaryTextColor

/**
 * uiState must supply both flags, both lists and the reload callback, while modifier applies only
 * to the outer column.
 */
@Composable
fun showTicketList(modifier: Modifier = Modifier, uiState: OfflineState) {
    // The outer column paints the screen background and centers its children. The in-use section
    // below sits in this column but outside the 16dp padding of the inner column.
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.screenBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty illustration and message appear only when hasSectionManageInfo is false and no
            // in-use tickets are shown. If either flag is true, this block is skipped.
            if (!uiState.hasSectionManageInfo && !uiState.hasUsingTicketOrCpUsage) {
                // With the empty block shown, the illustration starts 70dp down and the message
                // sits 20dp under the 120dp image, followed by a 12dp gap before the activation
                // text.
                Spacer(Modifier.height(70.dp))
                Image(
                    painterResource(R.drawable.il_no_active_tickets),
                    "",
                    Modifier.size(120.dp)
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    stringResource(R.string.my_ticket_empty),
                    color = MaterialTheme.colorScheme.primaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.emptyMessageTextStyle
                )
                Spacer(Modifier.height(12.dp))
            }
            // The activation message, retry button and caution note are drawn in every state,
            // whatever the two flags are.
            Text(
                stringResource(R.string.ma_activate_a_new_ticket_offline),
                color = MaterialTheme.colorScheme.primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.i
            )
            Spacer(Modifier.height(16.dp))
            // Retry forwards directly to uiState.onClickReloadButton. This screen holds no retry state of
            // its own.
            AppButton(
                uiState.onClickReloadButton,
                stringResource(R.string.ma_network_error_retry),
                Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            // Icon and caption sit side by side, 2dp apart and aligned to the top, and the icon
            // carries 2dp of top padding inside its 14dp size.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription marks the caution icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(R.drawable.ic_common_caution),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp).padding(top = 2.dp),
                    tint = MaterialTheme.colorScheme.cautionColor
                )
                Text(
                    stringResource(R.string.my_ticket_empty_offline_about_maintenance),
                    color = MaterialTheme.colorScheme.noteTextColor,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.captionTextStyle
                )
            }
        }
        // This section is drawn only when hasUsingTicketOrCpUsage is true. Tickets come first and entries
        // second, and each item is followed by an 8dp spacer, so a trailing gap remains. If both
        // lists are empty, only the section title shows.
        if (uiState.hasUsingTicketOrCpUsage) {
            // The section background and its padding of 16dp at the sides, 12dp on top and 16dp at
            // the bottom apply only when the section is shown.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.g())
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    stringResource(R.string.my_ticket_in_use_ticket_list),
                    Modifier.padding(bottom = 8.dp),
                    color = MaterialTheme.colorScheme.primaryTextColor,
                    style = MaterialTheme.typography.sectionTitleTextStyle
                )
                uiState.usingTicketList.forEach {
                    MyTicketSingleCard(myTicket = it)
                    Spacer(Modifier.height(8.dp))
                }
                // With 2 tickets and 1 entry, three items and three 8dp spacers are drawn, adding
                // 24dp of gaps including the trailing one.
                uiState.cpUsingCardList.forEach {
                    InUseTicketEntryRow(entry = it)
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}
