/*
 * Renders a list of deleted items inside a scaffold with a back button. DeletedContentTopBar hosts
 * DeletedContentList, which draws one DeletedContentPlaceholder per entry of the ui state's list.
 * The list owns the selected index, and each row reports its switch changes back through a
 * callback that updates that index. In edit mode every row gets a switch, and at most one row can
 * be checked at a time. TrashItemRow is a separate background that shows a trash icon at its end,
 * in an area of a given width.
 */
package app.ui8

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.StyledText
import app.ui3.SwitchItem
import app.ui3.VerticalSpacer
import app.mapcontrols.RentaTixUiState
import jp.co.toyota.myroute.R

/**
 * Compose components for the deleted content screen:
 * the list, its scaffold, the trash background and the item row.
 */

/**
 * Deleted Content List Screen
 * Shows list of trashed/deleted items
 */
@Composable
fun DeletedContentList(
    modifier: Modifier = Modifier,
    uiState: RentaTixUiState
) {
    val isLoading = remember { mutableStateOf(false) }
    // Holds the index of the single checked row, or -1 when no row is checked. Because one Int
    // holds the selection, checking a row unchecks whichever row was checked before. For example,
    // with row 2 checked, checking row 5 stores 5 and row 2 redraws unchecked.
    val selectedItemIndex = remember { mutableIntStateOf(-1) }

    // Keyed on the list size and the edit mode, so the selection clears when items are added or
    // removed or when edit mode toggles. A list replaced by another of the same size keeps the old
    // index. The effect runs after composition, so the frame that triggers it still draws the
    // previous selection.
    LaunchedEffect(uiState.rentaTixList.size, uiState.isEditMode) {
        // Reset the list state whenever the items or the edit mode change
        isLoading.value = false
        selectedItemIndex.intValue = -1
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(
                MaterialTheme.colors.background,
                RectangleShape
            )
    ) {
        // The item value is ignored, so every row draws the same placeholder and only the index
        // links a row to selectedItemIndex. Unchecking the checked row sets -1, which leaves no
        // row selected.
        itemsIndexed(uiState.rentaTixList) { index, _ ->
            DeletedContentPlaceholder(
                canDoAction = uiState.isEditMode,
                isChecked = selectedItemIndex.intValue == index,
                onCardCheckedChange = { checked ->
                    selectedItemIndex.intValue = if (checked) index else -1
                }
            )
        }
    }
}

/**
 * Deleted Content screen scaffold with its top app bar
 */
@Composable
fun DeletedContentTopBar(
    modifier: Modifier = Modifier,
    uiState: RentaTixUiState,
    onBackButtonClicked: () -> Unit
) {
    // The scaffold's content padding is passed to the list so its first rows start below the top
    // app bar instead of behind it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBackButtonClicked) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            DeletedContentList(
                modifier = Modifier.padding(paddingValues),
                uiState = uiState
            )
        }
    )
}

/**
 * Trash background
 * Shows the trash icon at the end, in an area of the given width
 */
@Composable
fun TrashItemRow(
    modifier: Modifier = Modifier,
    width: Dp
) {
    // The alert color fills the whole box, while the icon area below covers only its end.
    Box(
        modifier = modifier.background(
            colorResource(R.color.light_alert),
            RectangleShape
        )
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // The weighted spacer takes all width left over after the icon box, which pushes the
            // icon to the end. For example, a 360dp row with width 72dp gets a 288dp spacer, and
            // the 24dp icon is centered in the last 72dp.
            Spacer(Modifier.weight(1f))

            // Trash icon
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_common_trash),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.white),
                )
            }
        }
    }
}

/**
 * Deleted content row
 * Shows a placeholder image and the deleted content text, with a check switch when [canDoAction] is set
 */
@Composable
fun DeletedContentPlaceholder(
    modifier: Modifier = Modifier,
    canDoAction: Boolean,
    isChecked: Boolean,
    onCardCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = modifier.background(
            MaterialTheme.colors.background,
            RectangleShape
        )
    ) {
        // The 16dp horizontal and 12dp vertical padding around the 80x53dp image give each row a
        // height of at least 77dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch and its 8dp gap appear only when canDoAction is true, so in normal mode
            // the image starts right at the 16dp row padding.
            if (canDoAction) {
                SwitchItem(
                    checked = isChecked,
                    onCheckedChange = onCardCheckedChange
                )

                Spacer(Modifier.width(8.dp))
            }

            // 画像
            Image(
                painter = painterResource(2131165809),
                contentDescription = "image description",
                modifier = Modifier
                    .size(80.dp, 53.dp)
                    .border(
                        BorderStroke(1.dp, borderArgb(MaterialTheme.colors)),
                        RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds
            )

            // The text fills the width left after the image and spacers, and is cut to one line
            // with an ellipsis when it is longer.
            Spacer(Modifier.width(12.dp))

            // 説明タイトル
            StyledText(
                text = stringResource(R.string.deleted_content_page),
                modifier = Modifier.fillMaxWidth(),
                style = warningDefault(MaterialTheme.typography),
                color = highlightArgb(MaterialTheme.colors),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Drawn below the row and inset 16dp at the start, matching the row's horizontal content
        // padding.
        VerticalSpacer(modifier = Modifier.padding(start = 16.dp))
    }
}
