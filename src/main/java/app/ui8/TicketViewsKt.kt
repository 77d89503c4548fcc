/*
 * Draws a ticket card for a selectable list. TicketCard lays out a row with an optional checkbox,
 * the ticket image and a text column: a tag from the first benefit text, then the name, the price
 * list and the company nickname, each kept to one line. renderTag supplies the small rounded tag.
 * Selection is not stored here: the caller passes isSelected and gets checkbox changes through
 * onClick.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import widget.ImageCard
import widget.SelectionCheckbox
import widget.StyledText
import widget.VerticalSpacer

@Composable
fun renderTag(tag: String) {
    Surface(
        shape = RoundedCornerShape(2.dp),
        color = MaterialTheme.colors.tagBackground,
        content = { StyledText(text = tag) },
    )
}

/**
 * The caller's modifier is applied to the outer Column before the surface background, so size and
 * spacing set by the caller wrap the whole card.
 */
@Composable
fun TicketCard(
    modifier: Modifier,
    isEnable: Boolean,
    isSelected: Boolean,
    ticket: Ticket,
    onClick: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.surface, RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When isEnable is false no checkbox is drawn, so the card offers no way to change the
            // selection.
            if (isEnable) {
                // onClick receives the checkbox's new checked value; the card shows it only after
                // the caller passes a new isSelected.
                SelectionCheckbox(checked = isSelected, onCheckedChange = onClick)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Only a URL is given, so the card image comes from ticket.imageUrl alone.
            ImageCard(
                image = null,
                url = ticket.imageUrl,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier) {
                // Only the first benefit text is shown as a tag
                ticket.benefitsText.firstOrNull()?.text?.let { renderTag(it) }
                Spacer(modifier = Modifier.height(4.dp))
                // A missing name shows as empty text rather than failing.
                StyledText(
                    text = ticket.name.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.warningDefault,
                )
                // Each amount gets the price unit string as a suffix, with a space between
                // entries: amounts "1000" and "500" with unit Y give "1000Y 500Y". An empty list
                // still shows the unit alone, since the postfix is always added.
                StyledText(
                    text = ticket.amountFormatList().joinToString(
                        separator = stringResource(R.string.mystation_ticket_price_yen) + " ",
                        postfix = stringResource(R.string.mystation_ticket_price_yen),
                    ),
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = MaterialTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.primaryBodyDefault,
                )
                // A missing company or nickname shows as empty text.
                StyledText(
                    text = ticket.company?.nickname.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.primaryCaptionStyle,
                )
            }
        }
        // Sits below the content row, indented 16 dp from the start edge.
        VerticalSpacer(modifier = Modifier.padding(start = 16.dp))
    }
}
