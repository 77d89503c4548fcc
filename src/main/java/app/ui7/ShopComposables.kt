/*
 * Draws a header row with a tappable leading icon and a centered title with an optional subtitle
 * beneath it, and converts a Section into a SectionSummary. The row is at least the header-bar
 * dimension tall, and taps on the icon are passed to the caller's onClick. Both texts stay on one
 * line and end in an ellipsis when too long, so the header does not grow taller for long titles.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core2.ClickUtils
import gateway.Section
import gateway.SectionSummary
import jp.co.toyota.myroute.R
import theme.cursorArgb
import theme.primaryCaptionStyle
import theme.warningDefault

@Composable
fun titleBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    iconRes: Int = R.drawable.ic_common_close,
    onClick: () -> Unit
) {
    // The Column fills only the width left after the icon and the 56.dp end padding, so the title
    // is centered within that space rather than across the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = ImageUrlInfo.dimension(R.dimen.header_bar_height))
            .padding(end = 56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because clickable comes before padding in the chain, the 16.dp padding sits inside the
        // clickable area and enlarges the tap target around the icon.
        Icon(
            painter = DrawableResources.painter(iconRes),
            contentDescription = "",
            modifier = ClickUtils.clickable(Modifier, { onClick() }).padding(16.dp),
            tint = cursorArgb(MaterialTheme.colorScheme)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With softWrap off and maxLines 1, a long title is cut with an ellipsis instead of
            // wrapping onto a second line.
            Text(
                text = title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = warningDefault(MaterialTheme.typography)
            )
            // A null subtitle adds no second Text, but an empty string still adds an empty one.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = cursorArgb(MaterialTheme.colorScheme),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = primaryCaptionStyle(MaterialTheme.typography)
                )
            }
        }
    }
}

/**
 * Only the section number and title are carried over; no other Section data reaches the summary.
 */
fun Section.toSummary(): SectionSummary {
    return SectionSummary(sectionNumber, sectionTitle)
}
