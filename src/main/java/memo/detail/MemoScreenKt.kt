/*
 * Renders a read-only memo detail screen in Compose from a MemoDetailUiState: a toolbar with the
 * memo title, a header row with the update date and share and more buttons, a bordered card
 * listing title, URL, images and notes, and an optional place panel. Each card field falls back to
 * the same "no input" placeholder string when the memo or that value is null or empty. Clicks are
 * not handled here; each one is forwarded to a callback held in the ui state, so the state object
 * owns the behaviour and these functions only lay it out.
 */
package memo.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.ActionButton
import components.IconWithTint
import components.ShowText
import components.TextButtonItem
import components.ToolbarActions
import components.ToolbarWithTitle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo
import theme.borderColor
import theme.cardBackgroundColor
import theme.defaultTextStyle
import theme.labelColor
import theme.linkColor
import theme.neutralDefault
import theme.placeBackgroundColor
import theme.placeholderColor
import theme.primaryCaptionStyle
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.spotNameStyle
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Lays out four label and value pairs in a fixed order, followed by the edit button. When memo is
 * null, all four values show the placeholder, but the edit button is still drawn and still calls
 * onClickEdit.
 */
@Composable
fun ShowMemoForm(uiState: MemoDetailUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.borderColor, RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.cardBackgroundColor, RoundedCornerShape(12.dp))
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )
    ) {
        ShowLabel(stringResource(R.string.memo_creation_title_text))
        // A null memo or title becomes an empty string, so ShowInputField takes its placeholder
        // branch instead of drawing a blank line.
        val title = uiState.memo?.title ?: ""
        ShowInputField(title)
        ShowLabel(stringResource(R.string.memo_creation_url_text))
        val url = uiState.memo?.url ?: ""
        ShowLinkField(url, uiState.onClickUrl)
        ShowLabel(stringResource(R.string.memo_creation_image_text))
        val imageLinks = uiState.memo?.imageLinks ?: emptyList()
        // The image callback takes no arguments, so the same onClickImage runs whichever image is
        // tapped.
        ShowImageLinks(imageLinks, uiState.onClickImage)
        ShowLabel(stringResource(R.string.memo_creation_notes_text))
        val notes = uiState.memo?.notes ?: ""
        ShowNotesField(notes)
        ShowEditButton(uiState.onClickEdit)
    }
}

/**
 * The 8dp spacer here and the 20dp spacer after each value produce the label, 8dp, value, 20dp
 * spacing used down the card.
 */
@Composable
fun ShowLabel(value: String) {
    Text(
        text = value,
        color = MaterialTheme.colors.labelColor,
        style = MaterialTheme.typography.neutralDefault,
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun ShowImageLinks(
                imageLinks: List<String>,
                showImagePicker: () -> Unit
) {
    // An empty list shows the placeholder text in place of an empty row of zero height.
    if (imageLinks.isEmpty()) {
        Text(
            text = stringResource(R.string.memo_edit_field_no_input),
            color = MaterialTheme.colors.placeholderColor,
            style = MaterialTheme.typography.body1,
        )
    } else {
        // LazyRow scrolls horizontally and only composes the images that are visible. Items have
        // no key, so they are tracked by position in the list.
        LazyRow {
            items(imageLinks) { imageLink ->
                MemoImageItem(imageLink, showImagePicker)
            }
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Empty text uses the placeholder colour and body1. Other text uses the primary colour and
 * defaultTextStyle, so the title stands out from the notes.
 */
@Composable
fun ShowInputField(fieldValue: String){
    if (fieldValue.isEmpty()) {
        Text(
            text = stringResource(R.string.memo_edit_field_no_input),
            color = MaterialTheme.colors.placeholderColor,
            style = MaterialTheme.typography.body1
        )
    } else {
        Text(
            text = fieldValue,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.defaultTextStyle
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun ShowLinkField(value: String, function: () -> Unit){
    // The placeholder is not clickable, so onClickUrl can only fire when a URL is present.
    if (value.isEmpty()) {
        Text(
            text = stringResource(R.string.memo_edit_field_no_input),
            color = MaterialTheme.colors.placeholderColor,
            style = MaterialTheme.typography.body1
        )
    } else {
        Text(
            value,
            color = MaterialTheme.colors.linkColor,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.clickable {
                // The URL text is not passed to the callback; the callback has to read it from
                // elsewhere.
                function()
            },
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun ShowNotesField(value: String){
    // Notes follow the same empty check as the title but are drawn in primaryCaptionStyle.
    if (value.isEmpty()) {
        Text(
            text = stringResource(R.string.memo_edit_field_no_input),
            color = MaterialTheme.colors.placeholderColor,
            style = MaterialTheme.typography.body1
        )
    } else {
        Text(
            text = value,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.primaryCaptionStyle,
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
}

@Composable
fun ShowEditButton(function: () -> Unit){
    // The full-width Box centres the button horizontally inside the card.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ActionButton(
            onClick = function,
            text = stringResource(R.string.memo_edit_edit_button_title),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
        )
    }
}

@Composable
fun ShowMemoDetail(
    uiState: MemoDetailUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 32.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // withZone gives the formatter the system zone, which an instant-like timestamp needs
            // before year, month and day can be read. As a result, a time just before midnight UTC
            // shows the following day in a zone east of UTC. A null memo or null time gives an
            // empty string.
            val updatedDate =
                uiState.memo?.updatedTime?.let { timestamp ->
                    DateTimeFormatter.ofPattern("yyyy/MM/dd")
                        .withLocale(Locale.getDefault())
                        .withZone(ZoneId.systemDefault())
                        .format(timestamp)
                } ?: ""
            // With an empty date the header still shows the label, followed by a trailing space.
            ShowUpdatedDate(updatedDate)
            // This weighted spacer takes all free width, which pushes the share and more buttons
            // to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            ShowShareButton(uiState.onClickShareButton)
            Spacer(modifier = Modifier.width(4.dp))
            ShowMoreButton(uiState.onClickMoreButton)
        }
        Spacer(modifier = Modifier.height(12.dp))
        ShowMemoForm(uiState = uiState)
    }
}

/**
 * Draws nothing unless the place has coordinates. A place with a name and address but no latLng is
 * hidden.
 */
@Composable
fun ShowPlaceInfo(uiState: MemoDetailUiState, modifier: Modifier = Modifier) {
    val latLng = uiState.memo?.place?.latLng
    if (latLng != null) {
        // place cannot be null here because latLng came from it. The fallbacks only satisfy the
        // nullable type, and they give empty strings, not the placeholder.
        val spot: PlaceInfo? = uiState.memo?.place
        Column(
            modifier = modifier
        ) {
            ShowPlaceDetails(
                spotName = spot?.name ?: "",
                address = spot?.address ?: "",
                onLocationButtonClick = uiState.onClickLocationButton
            )
        }
    }
}

@Composable
fun ShowPlaceDetails(
    spotName: String,
    address: String,
    onLocationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only top padding is applied, so the bottom of the panel sits flush against whatever follows
    // it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.placeBackgroundColor)
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column whatever width the icon leaves free. Long names and
        // addresses are therefore cut to one line with an ellipsis before they reach the button.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            ShowText(
                text = spotName, textColor = MaterialTheme.colors.primaryTextColor,
                textStyle = MaterialTheme.typography.spotNameStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            ShowText(
                text = address, textColor = MaterialTheme.colors.secondaryTextColor,
                textStyle = MaterialTheme.typography.primaryCaptionStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(Modifier.width(16.dp))
        // The button is fixed at 24dp, overriding the default IconButton touch size.
        IconButton(
            onClick = onLocationButtonClick,
            modifier = Modifier.size(24.dp)
        ) {
            LocationButtonIcon()
        }
    }
}

@Composable
fun ShowTopBar(
    uiState: MemoDetailUiState,
    onBackClick: () -> Unit
) {
    val title = uiState.memo?.title
    // Memos without a title show a placeholder text in the toolbar.
    val memoTitle = if (!title.isNullOrEmpty()) MemoTitleText(title) else MemoTitleEmpty()
    // A null title and an empty title both take the empty branch. A title made only of spaces is
    // not empty, so it is shown as it is.
    val toolbarTitle = when (memoTitle) {
        is MemoTitleText -> memoTitle.text
        is MemoTitleEmpty -> stringResource(R.string.memo_detail_no_title)
    }
    // The toolbar's state and its action items both come from uiState. Back navigation is the only
    // input passed in separately.
    ToolbarWithTitle(
        title = toolbarTitle,
        onBackIconPressed = onBackClick,
        toolbarState = uiState.toolbarState,
        backButtonIcon = painterResource(R.drawable.ic_common_back),
        actions = ToolbarActions { MemoDetailToolbarActions(uiState) },
    )
}

@Composable
fun ShowMoreButton(onMoreButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole Box is the touch target. Its 4dp bottom padding lifts the 16dp icon slightly
    // within the header row.
    Box(
        modifier = modifier
            .clickable(onClick = onMoreButtonClick)
            .padding(bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        IconWithTint(
            icon = painterResource(R.drawable.ic_common_moreoption),
            iconTintColor = MaterialTheme.colors.secondaryTextColor,
            modifier = Modifier.size(16.dp)
        )
    }
}

@Composable
fun ShowShareButton(shareButtonCallback: () -> Unit) {
    val text = stringResource(R.string.spot_article_share_button)
    // fillMaxHeight stretches the button to the height of the header row. The new-item dot is
    // always off here.
    TextButtonItem(
        onClick = shareButtonCallback,
        text = text,
        modifier = Modifier.fillMaxHeight(),
        iconResId = R.drawable.ic_common_share_small,
        iconSize = 16,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
        showNewDot = false
    )
}

@Composable
fun ShowUpdatedDate(updatedDate: String) {
    val label = stringResource(R.string.memo_detail_updated_date_header)
    // The label always comes first, joined to the date by a single space. Locales that would place
    // the date first cannot change this order through resources.
    val text = label + " " + updatedDate
    ShowText(
        text = text,
        textStyle = MaterialTheme.typography.primaryCaptionStyle,
        textColor = MaterialTheme.colors.secondaryTextColor,
    )
}
