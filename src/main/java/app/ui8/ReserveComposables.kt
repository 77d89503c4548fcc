/*
 * Renders a facility's reservation block and its related action buttons. ReserveInfoContent draws
 * a rounded row with a weighted text column on the left and a ReserveButton at its end. The column
 * shows the joined messages first. It then shows either the caution text or ReserveInfoSection,
 * which wraps ReserveInfoText in a FlowRow. ReserveInfoText shows statusText when it has content;
 * otherwise it shows the availability text, coloured by whether availableCycleNumber is positive,
 * followed by the cycle text. ReserveActionButton is a separate full-width clickable row with a
 * leading icon, a label and a forward chevron.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.clickableItem
import app.spot.FacilityReserveInfo
import app.ui3.ActionButton
import app.ui3.CaptionText
import app.ui3.c
import app.ui3.g
import jp.co.toyota.myroute.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReserveInfoSection(reserveInfo: FacilityReserveInfo) {
    FlowRow(verticalArrangement = Arrangement.Center) {
        ReserveInfoText(reserveInfo)
    }
}

@Composable
fun ReserveInfoText(reserveInfo: FacilityReserveInfo) {
    // A statusText that is non-blank replaces the whole availability pair; an empty or
    // whitespace-only one falls through to the else branch.
    if (reserveInfo.statusText.isNotBlank()) {
        CaptionText(
            text = reserveInfo.statusText,
            textStyle = TextStyles.body1(MaterialTheme.typography)
        )
    } else {
        val textStyle = TextStyles.body1(MaterialTheme.typography)

        // Availability status text
        val statusColor = if (reserveInfo.availableCycleNumber > 0) {
            // Any count above zero, such as 3, takes the primary colour; zero or a negative count
            // takes the surface colour from the else branch.
            ColorResources.primaryArgb(MaterialTheme.colorScheme)
        } else {
            ColorResources.surfaceArgb(MaterialTheme.colorScheme)
        }

        // The availability text is drawn in this branch even when the count is zero; only its
        // colour reflects the count.
        CaptionText(
            text = reserveInfo.availabilityText,
            color = statusColor,
            textStyle = textStyle
        )

        // Available cycle text
        CaptionText(
            text = reserveInfo.availableCycleText,
            textStyle = TextStyles.body1(MaterialTheme.typography)
        )
    }
}

@Composable
fun ReserveInfoContent(
    reserveInfo: FacilityReserveInfo,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .background(ColorResources.backgroundArgb(MaterialTheme.colorScheme), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the button does not use, so the button
        // keeps its own size at the row's end with a 12dp gap.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Message list
            if (reserveInfo.msgList.isNotEmpty()) {
                // All messages go into one caption, one per line: ["A", "B"] becomes "A\nB". An
                // empty list draws nothing.
                CaptionText(
                    text = reserveInfo.msgList.joinToString("\n"),
                    textStyle = TextStyles.body1(MaterialTheme.typography)
                )
            }

            // Caution text
            if (reserveInfo.cautionText.isNotBlank()) {
                // A non-blank caution replaces the availability section, but the messages above it
                // are still shown.
                CaptionText(
                    text = reserveInfo.cautionText,
                    textStyle = TextStyles.body1(MaterialTheme.typography)
                )
            } else {
                ReserveInfoSection(reserveInfo)
            }
        }

        // The row's onClick goes straight to the button, and the button's label and icon depend on
        // isInApp.
        ReserveButton(onClick, reserveInfo.isInApp)
    }
}

@Composable
fun ReserveActionButton(
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    // Keyed on onClick, the wrapper lambda stays the same instance across recompositions until a
    // different onClick is passed, so clickableItem gets a stable argument.
    val onRowClick = remember(onClick) { { onClick() } }

    Row(
        modifier = Modifier
            .clickableItem(onClick = onRowClick)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.g())
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            tint = ColorResources.iconTintArgb(MaterialTheme.colorScheme)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.c
        )
        // The weighted spacer takes the leftover width and pushes the chevron to the far end of
        // the full-width row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_common_forward),
            contentDescription = "",
            tint = ColorResources.iconTintArgb(MaterialTheme.colorScheme),
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
fun ReserveButton(
    onClick: () -> Unit,
    isInApp: Boolean
) {
    // With isInApp true, the button shows the reserve label with a forward icon; with false, it
    // shows the open-in-app label with an up-right arrow.
    val (textRes, icon) = if (isInApp) {
        R.string.facility_detail_reserve to R.drawable.ic_common_forward
    } else {
        R.string.ma_open_in_app to R.drawable.ic_rightup_arrow
    }
    val text = stringResource(textRes)

    ActionButton(
        onClick = onClick,
        text = text,
        trailingIconRes = icon,
        iconSize = 16.dp,
        textStyle = TextStyles.actionButton(MaterialTheme.typography),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    )
}
