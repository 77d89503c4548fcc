/*
 * Supplies a theme wrapper and a card that shows a ticket's time-restricted window. ThemedContent
 * hands its content to AlignedContent together with the default colors and helpers.
 * TimeRestrictionMessage takes its background and time-text colors from the given
 * TimeRestrictionState. The card always shows a title and the time text, and only the Expired and
 * Ended states add a caution badge below them.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AlignedContent
import app.ui.ComposeHelpers
import app.ui.ColorResources
import app.galdebex.ui2.TimeRestrictionState
import app.galdebex.ui2.Expired
import app.galdebex.ui2.Ended
import app.query.ColorBoxes
import jp.co.toyota.myroute.R

/**
 * ThemedContent: Wrapper for themed components
 *
 * Parameters:
 * @param content Content to render within themed wrapper
 */
@Composable
fun ThemedContent(
    content: @Composable () -> Unit
) {
    // Passes the colors for ColorBoxes.Default, ComposeHelpers.Default and the content to
    // AlignedContent positionally, in that order.
    AlignedContent(
        ColorResources.colorsFor(ColorBoxes.Default),
        ComposeHelpers.Default,
        content
    )
}

/**
 * TimeRestrictionMessage: Display time restriction status message
 *
 * Shows the time window in the colors of the state and, once the usage time has ended,
 * a caution badge.
 *
 * Parameters:
 * @param timeRange Formatted time window text
 * @param state Current time restriction state
 * @param modifier Compose modifier
 */
@Composable
fun TimeRestrictionMessage(
    timeRange: String,
    state: TimeRestrictionState,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the state color fills the rounded 8dp shape, including
    // the 16dp and 12dp padding around the text.
    Column(
        modifier = modifier
            .background(
                color = state.backgroundColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title keeps a fixed color, so only the card background and the time text change with
        // the state.
        Text(
            text = stringResource(R.string.ma_time_restricted_ticket),
            style = MaterialTheme.typography.body2,
            color = primaryBodyDefault(MaterialTheme.colors),
            textAlign = TextAlign.Center
        )

        // This row only centers the single time text, which arrives already formatted, so no time
        // formatting happens here.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = timeRange,
                style = errorDefault(MaterialTheme.typography),
                color = state.textColor()
            )
        }

        // Only these two states add the badge, and for every other state the card stays at the
        // title and the time line.
        if (state is Expired || state is Ended) {
            // Background is applied before padding, and 100 percent corners turn the badge into a
            // pill whose ends are fully round around the 16dp horizontal padding.
            Row(
                modifier = Modifier
                    .background(
                        warningBackgroundArgb(MaterialTheme.colors),
                        RoundedCornerShape(percent = 100)
                    )
                    .padding(horizontal = 16.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_common_caution),
                    tint = warningArgb(MaterialTheme.colors),
                    contentDescription = stringResource(R.string.ma_usage_time_ended)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The label shows the same string that the icon uses as its content description,
                // in the same warning color as the icon tint.
                Text(
                    text = stringResource(R.string.ma_usage_time_ended),
                    style = defaultTextStyle(MaterialTheme.typography),
                    color = warningArgb(MaterialTheme.colors)
                )
            }
        }
    }
}
