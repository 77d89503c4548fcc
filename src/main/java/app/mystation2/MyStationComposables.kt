/*
 * Renders a user's saved stations as Compose UI. Each StationTopDetail goes to StationRow, which
 * turns the line's color code into an ARGB Int and passes it, with the transport type, to
 * MobilityIcon, which draws the row's icon. StationList shows the first six stations, then the
 * rest only while an expand flag is set, then an add button. EmptyStationList is shown in place of
 * the list when there are no stations. ReorderableStationList passes drag moves to its caller, and
 * MyStationScreen shows the state's snackbar message.
 */
package app.mystation2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.loadIcon
import com.google.firebase.perf.metrics.h_2
import app.route.model.StationTopDetail
import jp.co.toyota.myroute.R
import ui.reorder.rememberReorderableListState
import app.banner.TransportType
import app.core2.TransportColors
import app.ui8.buttonLabel
import app.ui8.captionText
import app.ui8.defaultIconColor
import app.ui8.dragHandleColor
import app.ui8.titleText

// Drag handle drawn as three short horizontal lines.
@Composable
fun drawPlaceholderRow(modifier: Modifier) {
    // One modifier is shared by all three bars, each 20dp wide and 2dp tall, so with the two 3dp
    // spacers the handle is 12dp tall.
    val lineModifier = Modifier
        .width(20.dp)
        .height(2.dp)
        .background(MaterialTheme.colors.dragHandleColor)
    // The caller's modifier goes on the outer Column, so any size or gesture it carries applies to
    // the whole 12dp stack, not to one bar.
    Column(
        modifier = modifier
    ) {
        Divider(
            modifier = lineModifier
        )
        Spacer(modifier = Modifier.height(3.dp))
        Divider(
            modifier = lineModifier
        )
        Spacer(modifier = Modifier.height(3.dp))
        Divider(
            modifier = lineModifier
        )
    }
}

@Composable
fun SearchOrAddButton(
    onClick: () -> Unit,
    modifier: Modifier,
    isSearch: Boolean = false
) {
    // Icon and label are chosen together. isSearch defaults to false, and both callers in this
    // file leave it out, so they get the plus-circle add button.
    val (icon, label) = if (isSearch) {
        painterResource(R.drawable.ic_common_search) to stringResource(id = R.string.search_my_station_button)
    } else {
        painterResource(R.drawable.ic_common_pluscircle) to stringResource(id = R.string.mystation_list_add_button)
    }

    // Clip and border come before clickable, so the ripple stays inside the rounded corners.
    // Padding comes after clickable, so the 11dp vertical space is part of the touch area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, colorResource(id = R.color.light_primary_500), RoundedCornerShape(4.dp))
            .fillMaxWidth(1.0f)
            .background(color = ComposeColor.Transparent)
            .clickable { onClick.invoke() }
            .padding(vertical = 11.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "",
            tint = colorResource(id = R.color.light_primary_500)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = label,
            color = colorResource(id = R.color.light_primary_500),
            style = MaterialTheme.typography.buttonLabel,
        )
    }
}

@Composable
fun DraggableDetailRow(
    detail: StationTopDetail,
    draggableModifier: Modifier,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(start = 16.dp, top = 4.dp, end = 18.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the card all the width left after the 12dp spacer and the handle, so the
        // handle stays at the right edge. StationRow gets a bare Modifier, so it adds no padding
        // inside the card.
        Card(modifier = Modifier.weight(1.0f), shape = RoundedCornerShape(8.dp)) {
            StationRow(detail = detail, modifier = Modifier)
        }
        Spacer(modifier = Modifier.width(12.dp))
        drawPlaceholderRow(draggableModifier)
    }
}

@Composable
fun StationList(
    list: List<StationTopDetail>,
    title: String,
    modifier: Modifier,
    onSortClick: () -> Unit,
    onItemClick: (StationTopDetail) -> Unit,
    onActionClick: (StationTopDetail, String, Int) -> Unit,
    onLoadMore: (String, Int) -> Unit,
    onClickStationSearch: (Int) -> Unit,
    onStationClick: (StationTopDetail) -> Unit
) {
    // The first six stations are listed apart from the rest.
    val firstItems = list.take(6)
    val remainingItems = list.drop(6)
    // The title, rows and button share this 16dp/4dp padding. Each row adds clickable to a new
    // chain, so the shared value is never changed.
    val itemModifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    // The flag starts false and is only set by the effect below, after the first composition. With
    // 8 stations, the first frame shows 6 rows, then the effect sets the flag from remainingItems
    // (2 items) and all 8 show.
    var dragOffset by remember {
        mutableStateOf(false)
    }
    // -1 means no row is selected. Only taps on the first six rows set it.
    var selectedIndex by remember {
        mutableIntStateOf(-1)
    }
    // Keyed on the size only, so reordering a list of the same length keeps the selection and
    // expansion. Adding or removing a station clears the selection and expands the list when it
    // has stations after the sixth.
    LaunchedEffect(list.size) {
        selectedIndex = -1
        dragOffset = remainingItems.isNotEmpty()
    }
    LazyColumn(modifier = modifier) {
        item {
            Text(text = title, modifier = itemModifier, style = MaterialTheme.typography.titleText)
        }
        // take keeps the list's order, so index 0..5 is also the station's position in the full
        // list.
        itemsIndexed(firstItems) { index, detail ->
            StationRow(
                detail = detail,
                modifier = itemModifier.clickable {
                    // The index is stored before the callback runs, so the callback's
                    // recomposition already sees the new selection.
                    selectedIndex = index
                    onItemClick(detail)
                }
            )
        }
        // Rows after the sixth call onStationClick instead of onItemClick and leave selectedIndex
        // unchanged.
        if (dragOffset) {
            items(remainingItems) { detail ->
                StationRow(detail = detail, modifier = itemModifier.clickable { onStationClick(detail) })
            }
        }
        // The button is always the last item, even for an empty list, and taps go to onSortClick.
        item {
            SearchOrAddButton(onClick = onSortClick, modifier = itemModifier)
        }
    }
}

@Composable
fun EmptyStationList(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The scroll modifier comes before the padding, so the 24dp top and 162dp bottom space scroll
    // with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(top = 24.dp, bottom = 162.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.mx_illust_station_nostationlist),
            contentDescription = "",
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.mystation_list_empty_text1),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleText
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.mystation_list_empty_text2),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Tapping calls onClick. isSearch is left out, so this is the add button.
        SearchOrAddButton(onClick = onClick, modifier = Modifier.padding(start = 16.dp, end = 16.dp))
    }
}

@Composable
fun MyStationScreen(
    state: MyStationUiState,
    onClick: () -> Unit = {}
) {
    // remember keeps one host across recompositions, so a snackbar being shown is not lost when
    // the screen recomposes.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message: a new message cancels the coroutine suspended in showSnackbar and
    // starts another, and setting the same message again starts nothing. A null message shows
    // nothing.
    LaunchedEffect(state.snackBarMessage) {
        state.snackBarMessage?.let { snackbarHostState.showSnackbar(it) }
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        topBar = {
            TopAppBar(title = {}, navigationIcon = { IconButton(onClick = onClick) {} })
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // A null message shows as empty text.
                Text(text = state.snackBarMessage.orEmpty())
            }
        }
    )
}

@Composable
fun StationRow(
    detail: StationTopDetail,
    modifier: Modifier,
    size: Dp = 24.dp
) {
    val link = detail.link
    val node = detail.node
    val colorCode = link.colorCode
    val type = TransportType.findByCode(link.typeCode)
    // Falls back to the transport type's color when the line color is missing or malformed.
    val color = remember(colorCode) {
        try {
            if (colorCode.isNullOrEmpty()) {
                TransportColors.colorFor(type)
            } else {
                // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and returns an ARGB
                // Int, e.g. "#FF0000" gives 0xFFFF0000. A code it cannot read, such as "12AB34"
                // without '#', throws IllegalArgumentException, which is caught below.
                Color.parseColor(colorCode)
            }
        } catch (e: IllegalArgumentException) {
            h_2.m()
            TransportColors.colorFor(type)
        }
    }
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, so the icon
    // is centered against the two text lines.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // color is the ARGB Int resolved above. It is never null here, but MobilityIcon also
        // accepts null.
        MobilityIcon(iconName = link.icon, type = type, color = color, size = size)
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // The line name is shown as a small caption above the station name. Each is limited to
            // one line and cut off with an ellipsis.
            Text(
                text = link.name,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.captionText
            )
            Text(
                text = node.name,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleText
            )
        }
    }
}

@Composable
fun ReorderableStationList(
    list: List<StationTopDetail>?,
    modifier: Modifier = Modifier,
    updateMyStationOrder: (Int, Int) -> Unit
) {
    // A null list draws nothing. The return comes before rememberReorderableListState, so no
    // reorder state is created while the list is null.
    if (list == null) {
        return
    }
    // from and to are passed on unchanged. The list is not reordered here, so the new order only
    // shows once the caller supplies an updated list.
    val reorderState = rememberReorderableListState(
        onMove = { from: Int, to: Int -> updateMyStationOrder(from, to) }
    )
    // Passing reorderState.listState to the LazyColumn makes the reorder state and the list use
    // the same scroll state.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_common)),
        state = reorderState.listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items have no keys, so rows are matched by position across recompositions.
        items(list) { detail ->
            DraggableDetailRow(detail = detail, draggableModifier = Modifier, modifier = Modifier)
        }
    }
}

@Composable
fun MobilityIcon(
    iconName: String,
    type: TransportType?,
    color: Int?,
    modifier: Modifier = Modifier,
    size: Dp
) {
    // A bitmap icon takes precedence over the transport drawable.
    val bitmap: Bitmap? = loadIcon(iconName)
    // The bitmap is drawn untinted at the given size, so type and color are ignored when an icon
    // is found.
    if (null != bitmap) {
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(size))
        return
    }

    // Walking always uses the theme tint; other types use the line color when given.
    val finalColor = when (type) {
        TransportType.WALK -> MaterialTheme.colors.defaultIconColor
        else -> color?.let { ComposeColor(it) } ?: MaterialTheme.colors.defaultIconColor
    }
    // TRAIN and SUBWAY share one drawable, as do the two parking types and the two car-share
    // types. Any other type, or null, falls to else and then to ic_circle through the elvis
    // operator.
    val icon = when (type) {
        TransportType.WALK -> R.drawable.ic_mobility_walk_normal
        TransportType.TRAIN, TransportType.SUBWAY -> R.drawable.ic_mobility_train
        TransportType.BUS -> R.drawable.ic_mobility_bus
        TransportType.SHIP -> R.drawable.ic_mobility_ship
        TransportType.EXPRESS_BUS -> R.drawable.ic_mobility_express_bus
        TransportType.FLIGHT -> R.drawable.ic_mobility_plane
        TransportType.BULLET_TRAIN -> R.drawable.ic_mobility_bullet_train
        TransportType.TOLLROAD_TRAIN -> R.drawable.ic_mobility_tolltrain
        TransportType.ONDEMAND_BUS -> R.drawable.ic_mobility_on_demand_bus
        TransportType.TAXI -> R.drawable.ic_mobility_taxi
        TransportType.CAR -> R.drawable.ic_mobility_car
        TransportType.CAR_RENTAL -> R.drawable.ic_mobility_car_rental
        TransportType.PARKING, TransportType.PRIVATE_PARKING -> R.drawable.ic_mobility_perking
        TransportType.BICYCLE_SHARE -> R.drawable.ic_mobility_share_cycle
        TransportType.CAR_SHARE, TransportType.CAR_SHARE_OTHER -> R.drawable.ic_mobility_car_sharing
        TransportType.BICYCLE -> R.drawable.ic_mobility_bicycle
        else -> null
    } ?: R.drawable.ic_circle
    // The drawable is tinted with finalColor. ComposeColor(Int) reads the Int as ARGB, so
    // 0xFFFF0000 becomes opaque red.
    Icon(painter = painterResource(icon), contentDescription = "", tint = finalColor, modifier = Modifier.size(size))
}
