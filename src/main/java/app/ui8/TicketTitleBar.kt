/*
 * Shows a clickable banner row with a fixed label, the ticket title and a forward arrow. It also
 * offers a Uri check for ticket schemes. Taps anywhere on the row are forwarded to onClick.
 */
package app.ui8

import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.compose.appClickable

import jp.co.toyota.myroute.R

import kotlin.text.startsWith

object TicketTitleBar {

    @Composable
    fun TicketTitle(
        ticketTitle: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        val colorScheme = MaterialTheme.colorScheme
        val tintColor = colorScheme.bannerContent

        // padding comes after appClickable, so the 16 by 6 dp padding is part of the tap target,
        // while the background covers the full row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .background(colorScheme.bannerBackground)
                .appClickable(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 6.dp)
        ) {
            Text(
                stringResource(R.string.top_is_ticket_multi_text),
                color = tintColor,
                style = MaterialTheme.typography.labelStyle,
            )
            // weight(1f) gives the title all the width left after the label and the icon; the
            // title is end-aligned and cut to one ellipsized line.
            Text(
                ticketTitle,
                color = tintColor,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bannerTitleStyle,
            )
            Icon(
                painter = painterResource(R.drawable.ic_common_forward),
                contentDescription = "",
                tint = tintColor,
            )
        }
    }

    fun Uri.isTicketUri(): Boolean {
        // Uri.scheme is null for a relative URI, which makes the check return false.
        val scheme = this.scheme

        // The scheme must start with krt- and be exactly 36 characters long, so krt- followed by
        // 32 more characters passes while krt-abc fails.
        return scheme != null &&
                scheme.startsWith("krt-") &&
                scheme.length == 36
    }
}
