/*
 * Draws two Compose views for saved groups: one row of a numbered sequence, and the panel shown
 * when there are no groups. ItemRow puts a dashed connector before every item but the first, then
 * centers the item's number above its name. EmptyGroupView stacks an illustration, a title, an
 * explanation and a full-width button, and hands the button click to the ui state's add-group
 * callback. Neither view keeps state of its own; each reads only its parameters and the theme.
 */
package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import model.NumberedItem
import app.collection2.SavedGroupUiState
import widget.PrimaryButton
import widget.StyledText

/**
 * The caller passes position, the item's index in the sequence; only position 0 changes the
 * layout.
 */
@Composable
fun ItemRow(
    item: NumberedItem,
    position: Int,
    modifier: Modifier = Modifier,
) {
    // The connector comes first in the Row, so the Column takes the width that is left over.
    Row(modifier = modifier) {
        // Every item except the first is joined to the previous one by a dashed line
        if (position != 0) {
            Image(
                painter = painterResource(R.drawable.image_line_dash_vertical),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.None,
            )
        }
        // Filling the remaining width lets CenterHorizontally center the number and the name under
        // each other.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An item with no num shows "-" so the number line keeps its height.
            StyledText(
                text = item.num?.toString() ?: "-",
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.overlineStyle,
            )
            StyledText(
                text = item.name,
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.primaryCaptionDefault,
            )
        }
    }
}

@Composable
fun EmptyGroupView(uiState: SavedGroupUiState) {
    // The subBackground color fills the panel edge to edge, with more padding at the bottom than
    // on the other sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.subBackground, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(2131165797),
            contentDescription = "image",
            modifier = Modifier.size(120.dp),
        )
        // The gaps grow down the panel, 8, 12 and then 24 dp, which sets the button apart from the
        // text.
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.saved_group_zero_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.tertiaryHeadlineStyle,
        )
        Spacer(modifier = Modifier.height(12.dp))
        StyledText(
            text = stringResource(R.string.my_collection_group_zero_contents),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button is the panel's only interactive element, and its click goes straight to
        // uiState.onAddGroupClick.
        PrimaryButton(
            onClick = uiState.onAddGroupClick,
            text = stringResource(R.string.my_collection_add_group),
            modifier = Modifier.fillMaxWidth(),
            iconResId = R.drawable.ic_common_pluscircle,
        )
    }
}
