/*
 * Compose building blocks for an event search screen. filterScreen reads EventListUiState to build
 * a top bar, a heading for the selected category and a two-column grid of event cards, and sends
 * every tap back through the callbacks held in that state. categoryList lays out category chips in
 * wrapped rows with a custom MeasurePolicy. That policy shares two state holders with a scrollable
 * modifier: measuring sets how far the content can scroll, and scrolling sets the offset used when
 * placing. eventKindTagRow shows a horizontally scrolling row of kind tags above a divider tinted
 * with the selected tag's color.
 */
package app.mapsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import app.banner.EventCategory
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.event.EventListUiState
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import kotlin.math.roundToInt
import app.ui8.TextStylesKt

@Composable
fun categoryChip(
    category: EventCategory,
    modifier: Modifier = Modifier,
    onClick: (EventCategory) -> Unit,
) {
    // The clip comes before clickable, so the ripple stays inside the pill shape; the tapped
    // category is passed back to the caller.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(34.dp))
            .clickable {
                onClick(category)
            }
            .border(
                1.dp,
                colorResource(id = R.color.light_gray_500),
                RoundedCornerShape(34.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = category.categoryName.orEmpty(),
            color = colorResource(id = R.color.light_gray_500),
            style = TextStylesKt.bodyStyle(null)
        )
    }
}

@Composable
fun velraTiaDetails(info: VelraTiaContentInfo, text: String?) {
    Column(
        modifier = Modifier.padding(horizontal = 2.dp)
    ) {
        Text(
            text = info.title.orEmpty(),
            maxLines = 2,
            style = TextStylesKt.subtitleStyle(null)
        )
        // The middle line appears only for non-empty text. filterScreen passes null, so its grid
        // cards show only the title and the facility line.
        if (text.isNullOrEmpty().not()) {

            Text(
                text = text.orEmpty(),
                style = TextStylesKt.captionStyle(null),
                modifier = Modifier.padding(top = 2.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Text(
            text = info.facilityName.orEmpty(),
            style = TextStylesKt.captionStyle(null),
            color = colorResource(id = R.color.light_gray_600),
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}

@Composable
fun velraTiaCard(
    event: VelraTiaContentInfo, modifier: Modifier = Modifier,
    text: String?
) {
    Column(
        modifier = modifier
    ) {
        // The image stretches to the card's width, and the details sit below it with 6dp above and
        // below.
        labelWithIcon(
            event.picUrl1
        )
        Spacer(modifier = Modifier.height(6.dp))
        velraTiaDetails(event, text)
        Spacer(modifier = Modifier.height(6.dp))
    }
}

/**
 * 一覧
 */
@Composable
fun categoryList(
    categoryList: List<EventCategory>,
    modifier: Modifier = Modifier,
    onCategoryClicked: (EventCategory) -> Unit
) {
    // The offset is in pixels and stays between -maxScroll and 0, where 0 means the first row is
    // at the top.
    val scrollOffset = remember { mutableStateOf(0f) }
    // The measure policy rewrites this on every measure, and the scroll callback reads it to
    // clamp. This is how layout size limits scrolling.
    val maxScroll = remember { mutableStateOf(0) }
    val spacingPx = with(LocalDensity.current) { 10.dp.toPx() }
    // The callback returns only the part of delta it used, so any leftover can pass to a parent
    // scroller. Example: offset -30, maxScroll 40, delta -25 gives a new offset of -40 and
    // consumes -10.
    val scrollState = rememberScrollableState { delta ->
        val newOffset = (scrollOffset.value + delta).coerceIn(-maxScroll.value.toFloat(), 0f)
        val consumed = newOffset - scrollOffset.value
        scrollOffset.value = newOffset
        consumed
    }
    // Wraps the chips into rows and shifts them vertically by the scroll offset
    val measurePolicy = remember(spacingPx) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            var x = 0
            var y = 0
            var rowHeight = 0
            var widestRow = 0
            val positions = placeables.map { placeable ->
                if (x > 0 && x + placeable.width > constraints.maxWidth) {
                    x = 0
                    y += rowHeight
                    rowHeight = 0
                }
                val position = IntOffset(x, y)
                // The chip widths include each chip's 10dp end padding, so the gap is part of the
                // width used for wrapping.
                x += placeable.width
                widestRow = maxOf(widestRow, x)
                rowHeight = maxOf(rowHeight, placeable.height)
                position
            }
            // The spacing converted to pixels is added after the last row. Example: two rows of
            // 40px with 10px spacing give y 40 + 40 + 10 = 90.
            val contentHeight = y + rowHeight + spacingPx.roundToInt()
            val layoutHeight = constraints.constrainHeight(contentHeight)
            // The overflow beyond the constrained height sets the scroll range. Example: content
            // 90 with a maximum height of 60 gives maxScroll 30; content that fits gives 0.
            maxScroll.value = (contentHeight - layoutHeight).coerceAtLeast(0)
            layout(constraints.constrainWidth(widestRow), layoutHeight) {
                // Reading scrollOffset inside the placement block means a scroll change only
                // re-places the chips and does not measure them again.
                placeables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(
                        positions[index].x,
                        positions[index].y + scrollOffset.value.roundToInt()
                    )
                }
            }
        }
    }
    Layout(
        content = {
            categoryList.forEach {
                // Each chip gets 10dp of end and bottom padding, which is the gap between chips
                // and between rows.
                categoryChip(
                    it,
                    modifier = Modifier.padding(end = 10.dp, bottom = 10.dp),
                    onClick = {
                        onCategoryClicked(it)
                    },
                )
            }
        },
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .scrollable(scrollState, Orientation.Vertical),
        measurePolicy = measurePolicy
    )
}

@Composable
fun eventKindTagRow(
    selectedEventKindTag: SearchCategory,
    eventKindTagList: ArrayList<SearchCategory>,
    modifier: Modifier = Modifier,
    onTagClicked: (SearchCategory) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                Color.Transparent,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(top = 34.dp)
    ) {
        // Center arrangement only takes effect when the tags are narrower than the row; otherwise
        // the row scrolls horizontally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Center
        ) {
            eventKindTagList.forEach {
                eventKindTagItem(
                    tag = it,
                    selected = selectedEventKindTag == it,
                    onClick = {
                        onTagClicked(it)
                    },
                )
            }
        }

        // The 3dp divider under the tabs takes the selected tag's color, so the selected tab and
        // the line read as one piece.
        divider(
            Modifier.fillMaxWidth(),
            color = colorResource(selectedEventKindTag.colorResId())
        )
    }
}

@Composable
fun filterScreen(
    uiState: EventListUiState,
    onBack: () -> Unit = {},
) {
    // The null-safe chain turns any missing level into an empty list, and filterNotNull drops null
    // entries, so the grid gets only real items.
    val velraTiaList = uiState.velraTiaCalendar?.sectionManageInfo?.velraTiaContentInfo.orEmpty().filterNotNull()
    // All category groups are flattened, and the first category whose code equals
    // selectedCategoryCd is taken. If none matches, the value is null and the heading shows the
    // all-events text.
    val selectedCategory =
        uiState.velraTiaCalendar?.eventCategoryList
            ?.flatMap { it.eventCategory.orEmpty() }
            ?.find {
                it.categoryCd == uiState.selectedCategoryCd
            }
    Column {
        // The filter button is enabled only while not loading, the same flag that shows the
        // progress indicator.
        TopAppBar(
            titleText = uiState.headerTitle,
            onLeftButtonClick = onBack,
            showProgress = uiState.isLoading,
            rightButtonContent = TopBarContent.Button(painterResource(id = R.drawable.ic_filtering), !uiState.isLoading, uiState.onFilteringButtonClicked),
            titleHorizontalPadding = 0.dp,
        )
        // A selected category shows as a pill whose close icon calls onDeselectClickListener.
        categoryHeading(
            category = selectedCategory,
            onClick = uiState.onDeselectClickListener,
        )
        Divider(
            color = colorResource(id = R.color.light_gray_500),
            thickness = 1.dp,
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(velraTiaList) {
                // Each card's click handler receives that card's item.
                velraTiaCard(it, Modifier.clickable { uiState.onItemClicked(it) }, text = null)
            }
        }
    }
}

@Composable
fun categoryHeading(category: EventCategory?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 7dp vertical padding gives the plain text about the same height as the bordered pill
        // in the other branch.
        if (category == null) {
            Text(
                text = stringResource(id = R.string.events_of_all),
                modifier = Modifier.padding(vertical = 7.dp),
                color = colorResource(id = R.color.light_gray_600),
                style = TextStylesKt.bodyStyle(null)
            )
        } else {
            categoryTitleBar(category, onClick = onClick)
        }
    }
}

@Composable
fun categoryTitleBar(
    category: EventCategory,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the text and the icon share
    // one height inside the border.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(34.dp))
            .border(
                1.dp,
                colorResource(id = R.color.light_gray_500),
                RoundedCornerShape(34.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = category.categoryName.orEmpty(),
            color = colorResource(id = R.color.light_gray_500),
            style = TextStylesKt.bodyStyle(null)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only the 14dp close icon is clickable, not the whole pill, so a tap on the category name
        // does nothing.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .size(14.dp)
                .clickable {
                    onClick()
                }
        )
    }
}

@Composable
fun eventKindTagItem(
    tag: SearchCategory,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (SearchCategory) -> Unit,
) {
    // Only the selected tag gets its color as a background; the others are transparent and show
    // only their tinted icon and text.
    val background =
        if (selected) {
            colorResource(id = tag.colorResId())
        } else {
            Color.Transparent
        }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .clickable(selected.not()) {
                onClick(tag)
            }
            .background(
                background,
                RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            )
            .padding(horizontal = 18.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = tag.drawableResId()),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = tag.iconColorResId())
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = tag.stringResId()),
            color = colorResource(id = R.color.light_gray_600),
            style = TextStylesKt.bodyStyle(null)
        )
    }
}

@Composable
fun divider(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The Divider's own thickness is not set, so the 3dp height comes from the modifier.
    Divider(
        modifier = modifier.height(3.dp),
        color = color,
    )
}

@Composable
fun labelWithIcon(url: String?) {
    // The placeholder painter is loaded once per composition, and the loading and error states
    // both reuse it.
    val placeholder = painterResource(id = 2131165808)
    Image(
        painter = rememberAsyncImagePainter(
            model = url,
            // Shows the placeholder while loading and when loading fails
            transform = { state ->
                when (state) {
                    is AsyncImagePainter.State.Loading -> state.copy(painter = placeholder)
                    is AsyncImagePainter.State.Error -> state.copy(painter = placeholder)
                    else -> state
                }
            },
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop,
    )
}
