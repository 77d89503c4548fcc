/*
 * Builds the Compose pieces of a station departure timetable screen: a header with toolbar, an
 * operation-status or congestion entry and a station registration card, departure rows grouped by
 * hour, week tabs, a filter sheet and the congestion-level dialog. Almost every function reads
 * values and callbacks from TimetableUiState or TimetableFilterUiState and hands user actions back
 * through those lambdas, so no screen state is changed here. TabScreen is the root: a Scaffold
 * with TrainInfoSection as top bar, TimetableBody as content and a LoadingIndicator while
 * processing is true. SwitchTabs moves the shared LazyListState to fastScrollTargetIndex plus an
 * item offset, with -1 meaning there is no target.
 */
@file:JvmName("TrainInfoScreenKt")

package app.ui.route

import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose5.ClickDebouncer as SingleClickHandler
import app.ui3.TabRow
import app.ui3.TextItem as HeaderAction
import app.ui3.ToolbarWithTitle
import jp.co.toyota.myroute.R
import linebadge.LineBadge
import app.departures.DepartureEntry
import androidx.compose.ui.window.Dialog
import app.ui8.LoadingIndicator
import theme.bodyText
import theme.boxBg
import theme.boxLine
import theme.highlightText
import theme.labelText
import theme.lightSub
import theme.linkText
import theme.normalCard
import theme.normalText
import theme.primaryButtonBg
import theme.primaryButtonText
import theme.registeredBg
import theme.sectionTitle
import theme.smallText
import theme.subBackground500
import theme.subColor
import theme.subColor500
import theme.subText
import app.route.model.CrowdingLevel
import app.route.model.Information
import app.route.model.TrafficInfoType
import timetable.CongestionLevelDialog
import timetable.DialogEvent
import timetable.FailureDetail
import timetable.TimetableFilterUiState
import timetable.TimetableUiState

/**
 * Wraps ButtonPanelContent with minimum interactive size enforcement turned off, so Material does
 * not pad the touch target up to its minimum and the box keeps the size its content and modifier
 * give it. TrainInfoSection places it end-aligned as the congestion-level entry.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentBox(modifier: Modifier, onClick: () -> Unit) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        ButtonPanelContent(modifier, onClick)
    }
}

/**
 * Only the inner Row is clickable, so the tap area is the label, the arrow and their 4dp padding
 * rather than the whole card-colored strip. The outer box pads start, top and bottom but not end.
 */
@Composable
fun WhatIsCongestionLink(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.normalCard)
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, bottom = 20.dp)
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick) // クリックイベント
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.what_is_congestion),
                color = MaterialTheme.colors.subColor500,
                style = MaterialTheme.typography.linkText
            )
            Icon(
                painter = painterResource(R.drawable.ic_common_forward),
                contentDescription = null,
                tint = MaterialTheme.colors.lightSub
            )
        }
    }
}

/**
 * One callback serves both outside taps or back press and the close action inside the content. The
 * Dialog stays visible for as long as it is composed, so the caller must stop composing it in
 * response to onClick.
 */
@Composable
fun ActionSheet(
    onClick: () -> Unit
) {
    Dialog(
        onDismissRequest = onClick, //背景をタップしたときのイベント
    ) {
        CongestionLevelDialogContent(onClose = onClick)
    }

}

/**
 * Maps each crowding level to an icon and a label string, for example BODIES_IN_CONTACT gives the
 * level 4 icon and the bodies_in_contact text. The when has no else branch, so it must name every
 * CrowdingLevel value. A new value needs a pair here and an icon in TrainItemRow's own mapping.
 */
@Composable
fun CongestionLevelIcon(level: CrowdingLevel) {
    val (iconId, textId) = when (level) {
        CrowdingLevel.SEAT_AVAILABLE -> R.drawable.ic_congestion_level_1 to R.string.available_seating
        CrowdingLevel.SEAT_OCCUPIED -> R.drawable.ic_congestion_level_2 to R.string.seat_occupied
        CrowdingLevel.STANDING_RIDE -> R.drawable.ic_congestion_level_3 to R.string.can_ride_standing
        CrowdingLevel.BODIES_IN_CONTACT -> R.drawable.ic_congestion_level_4 to R.string.bodies_in_contact
        CrowdingLevel.MOVEMENT_DIFFICULT -> R.drawable.ic_congestion_level_5 to R.string.movement_difficult
        CrowdingLevel.BOARDING_DIFFICULT -> R.drawable.ic_congestion_level_6 to R.string.boarding_difficult
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = stringResource(textId),
            style = MaterialTheme.typography.bodyText
        )
    }
}

/**
 * The list items come from the timetableItems extension, which receives the current View. The 24dp
 * bottom padding sits on the LazyColumn itself, so it shrinks the viewport instead of adding
 * scrollable space after the last item.
 */
@Composable
fun ScreenContainer(uiState: TimetableUiState) {
    val view = LocalView.current
    LazyColumn(
        modifier = Modifier.padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        timetableItems(uiState, view)
    }
}

@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colors.subColor,
        style = MaterialTheme.typography.sectionTitle
    )
}

/**
 * The checked state is not held here, so the box only changes when the caller feeds a new checked
 * value back after onCheckedChange. Modifiers apply from the outside in: 12dp start and 16dp top
 * and bottom padding surround a fixed 24dp square, and the inner 3dp padding leaves 18dp for the
 * box.
 */
@Composable
fun CheckableItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
    ) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, bottom = 16.dp)
                .size(24.dp)
                .padding(3.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Stacks the toolbar, at most one status strip and the registration card. The filter action passes
 * node name, line name and destination to onFilterClick, and it is disabled while processing is
 * true.
 */
@Composable
fun TrainInfoSection(state: TimetableUiState) {
    Column {
        val onBackClick = state.goBackMyStationTimetable
        val operationInfo = state.trainOperationInfo
        val station = state.headerItem
        ToolbarWithTitle(
            titleText = station.nodeName,
            onLeftButtonClick = onBackClick,
            subtitle = "${station.linkName} ${station.linkDestination}",
            rightContent = HeaderAction(
                stringResource(R.string.filter),
                { state.onFilterClick(station.nodeName, station.linkName, station.linkDestination) },
                !state.processing
            )
        )
        // Both conditions are needed. A non-empty list with delayJudgment false falls through to
        // the congestion check, and only the first Information entry is shown even when there are
        // several.
        if (operationInfo.information.isNotEmpty() && operationInfo.delayJudgment) {
            val info = operationInfo.information.first()
            OperationStatusRow(info, info.operationCondition, info.formattedDate, state.onOperationInfoClick)
        } else if (state.hasCongestionLevelData) {
            ContentBox(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 12.dp, vertical = 9.5.dp),
                onClick = state.onClickCongestionLevel
            )
        }
        StationRegisterCard(state)
    }
}

/**
 * Draws a line under every laid-out line of text, wrapped lines included, in the same color as the
 * text. The layout result is captured through onTextLayout into remembered state, and drawBehind
 * reads it on the next draw.
 */
@Composable
fun HighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    ) {
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Converts 1 pixel to dp so that toPx later turns it back into exactly 1 pixel. At density 3
    // this is about 0.33dp, which maps back to 1px, so the stroke stays one device pixel wide on
    // any screen.
    val lineWidth = with(LocalDensity.current) { 1.toDp() }
    val textColor = ComposeColor(0xFF25BA8D)
    Text(
        text = text,
        modifier = modifier.drawBehind {
            // Before the first layout pass there is no result yet, so nothing is drawn until
            // onTextLayout has stored one.
            val layout = textLayoutResult.value ?: return@drawBehind
            // 各行の下に線を引く
            for (line in 0 until layout.lineCount) {
                // Each line is drawn from that line's own left to its right edge at its bottom, so
                // a short last line gets a short underline rather than one across the full width.
                val bottom = layout.getLineBottom(line)
                drawLine(
                    color = textColor,
                    start = Offset(layout.getLineLeft(line), bottom),
                    end = Offset(layout.getLineRight(line), bottom),
                    strokeWidth = lineWidth.toPx()
                )
            }
        },
        color = textColor,
        onTextLayout = { textLayoutResult.value = it },
        style = style
    )
}

/**
 * Lays out the ticketItems entries in a horizontal list with 16dp content padding at both ends and
 * 12dp between items.
 */
@Composable
fun ButtonPanel(state: TimetableUiState) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ticketItems(state)
    }
}

/**
 * Shows the line badge with line, destination and node name, then a registration button whose look
 * depends on isMyStation. The name row uses IntrinsicSize.Min height, so children that fill the
 * height, such as the badge, can stretch to the text column's height.
 */
@Composable
fun StationRegisterCard(state: TimetableUiState) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
    ) {
        val station = state.headerItem
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LineBadge(station.linkColor)
            Column {
                Text(
                    text = stringResource(R.string.my_station_link_destination, station.linkName, station.linkDestination),
                    style = MaterialTheme.typography.body2
                )
                Text(
                    text = station.nodeName,
                    style = MaterialTheme.typography.subText
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Picks the background color, text color and label together so both branches of the
            // button below stay consistent.
            val (containerColor, contentColor, labelId) = if (station.isMyStation) {
                // 登録済み
                Triple(
                    MaterialTheme.colors.registeredBg,
                    MaterialTheme.colors.subColor,
                    R.string.my_station_registered_station
                )
            } else {
                Triple(
                    MaterialTheme.colors.primaryButtonBg,
                    MaterialTheme.colors.primaryButtonText,
                    R.string.my_station_register_station
                )
            }
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = containerColor,
                contentColor = contentColor
            )
            // A registered station gets an outlined button that shares the row with the
            // notification settings link. An unregistered one gets a full-width button alone. Both
            // branches call the same onClickStoreMyStation, so the state holder decides whether
            // that registers or unregisters.
            if (station.isMyStation) {
                // 連続クリックを抑止するハンドラ
                val clickHandler = SingleClickHandler { state.onClickStoreMyStation() }
                // The button is weighted, and a Row measures unweighted children first. So the
                // link text and arrow take their natural width and the button fills what is left.
                Button(
                    onClick = clickHandler::handleClick,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colors.boxLine),
                    colors = buttonColors,
                    contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)
                ) {
                    Text(text = stringResource(labelId), color = contentColor)
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Held to one line with an ellipsis, so a long label on a narrow screen is cut
                // short instead of wrapping. Only this text is clickable; the arrow after it is
                // not.
                Text(
                    text = stringResource(R.string.train_delay_info_setting),
                    modifier = Modifier
                        .clickable(onClick = { state.goNotificationSettings() })
                        .padding(end = 2.dp),
                    color = MaterialTheme.colors.subColor500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.linkText
                )
                Image(
                    painter = painterResource(R.drawable.ic_common_forward),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp, 16.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.lightSub)
                )
            } else {
                val clickHandler = SingleClickHandler { state.onClickStoreMyStation() }
                Button(
                    onClick = clickHandler::handleClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    colors = buttonColors,
                    contentPadding = PaddingValues(18.dp, 10.dp, 18.dp, 10.dp)
                ) {
                    Text(text = stringResource(labelId), color = contentColor)
                }
            }
        }
    }
}

/**
 * Padding before the background sets the outer margin; padding after it insets content inside the
 * rounded box. No inner start padding is given, so the explicit 16dp spacer and ButtonPanel's own
 * content padding provide the horizontal inset. A null sectionManageInfo shows an empty section
 * name.
 */
@Composable
fun StationNameRow(state: TimetableUiState) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.boxBg, RoundedCornerShape(12.dp))
            .padding(top = 10.dp, end = 0.dp, bottom = 16.dp)
    ) {
        Row {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(R.drawable.ic_common_ticket),
                contentDescription = "icon ticket",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.highlightText
            )
            Text(
                text = state.sectionManageInfo?.sectionName ?: "",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline(),
                color = MaterialTheme.colors.highlightText,
                style = MaterialTheme.typography.labelText
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        ButtonPanel(state)
    }
}

/**
 * CongestionLevelDialog is matched by type and carries its own dismiss callback. FailureDetail is
 * matched as a single object and composes nothing in this function.
 */
@Composable
fun DialogRouter(dialog: DialogEvent) {
    when (dialog) {
        is CongestionLevelDialog -> { ActionSheet(onClick = dialog.onDismissRequest) }
        FailureDetail -> {}
    }
}

/**
 * Takes the full screen with a close icon on the left and an always-enabled done action on the
 * right that calls uiState.onDoneClick. onDismiss defaults to an empty lambda, so a caller that
 * omits it gets a close icon with no effect.
 */
@Composable
fun FilterSheet(
    uiState: TimetableFilterUiState,
    onDismiss: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        ToolbarWithTitle(
            titleText = stringResource(R.string.filter),
            onLeftButtonClick = onDismiss,
            leftButtonPainter = painterResource(
                id = R.drawable.ic_common_close
            ),
            rightContent = HeaderAction(
                stringResource(R.string.mystation_srot_complete),
                uiState.onDoneClick,
                true
            ),
        )
        LazyColumn {
            filterItems(uiState)
        }
    }
}

/**
 * Appends the localized hour suffix to the given text, for example "7" followed by the hour_text
 * string.
 */
@Composable
fun HourHeader(headerString: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.lightSub)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = headerString + stringResource(R.string.hour_text),
            color = MaterialTheme.colors.normalText,
            style = MaterialTheme.typography.sectionTitle
        )
    }
}

/**
 * Renders one departure: an optional hour header, then the time, the type labels, the destination,
 * the attribute labels and an optional crowding pin. Whether the header shows comes only from
 * model.visible, so this row never compares itself with its neighbors.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TrainItemRow(
    model: DepartureEntry,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        //  時刻エリア　時刻毎の最初の項目のだけ表示
        if (model.visible) {
            HourHeader(
                headerString = model.getHour()
                )
        }

        // 分・種別・行き先
        val color = if(model.current) {
            MaterialTheme.colors.subBackground500
        } else {
            MaterialTheme.colors.normalCard
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
                .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A minimum width of 60dp with end alignment right-aligns short times so their digits
            // line up down the list. Longer times simply widen the cell.
            Text(
                text = model.departureTime,
                modifier = Modifier.widthIn(min = 60.dp),
                textAlign = TextAlign.End,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W900,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // 路線色
                val lineColor = try {
                    ComposeColor(Color.parseColor(model.backgroundColor))
                } catch (e: IllegalArgumentException) {
                    MaterialTheme.colors.subColor500 // デフォルトの色
                } catch(e: StringIndexOutOfBoundsException) {
                    MaterialTheme.colors.subColor500 // デフォルトの色
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    TrainTypeLabels(model, lineColor)
                }
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = model.destination,
                    style = MaterialTheme.typography.bodyText
                )
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TrainAttributeLabels(model)
                }
            }
            //　混雑状況ピンの表示
            if(highlighted) {
                model.status?.let { level ->
                    Spacer(modifier = Modifier.width(12.dp))
                    // The same level-to-icon mapping as CongestionLevelIcon, without the labels.
                    // It also has no else branch and must list every level.
                    val ic_crowdingLevel = when (level) {
                        CrowdingLevel.SEAT_AVAILABLE -> R.drawable.ic_congestion_level_1
                        CrowdingLevel.SEAT_OCCUPIED  -> R.drawable.ic_congestion_level_2
                        CrowdingLevel.STANDING_RIDE  -> R.drawable.ic_congestion_level_3
                        CrowdingLevel.BODIES_IN_CONTACT -> R.drawable.ic_congestion_level_4
                        CrowdingLevel.MOVEMENT_DIFFICULT -> R.drawable.ic_congestion_level_5
                        CrowdingLevel.BOARDING_DIFFICULT -> R.drawable.ic_congestion_level_6
                    }
                    // The border and background wrap the fixed 24dp square with matching 2dp
                    // corners, and the 2dp padding after them leaves 20dp for the icon itself.
                    Image(
                        painter = painterResource(id = ic_crowdingLevel),
                        contentDescription = null,
                        modifier = Modifier
                            .border(1.dp, MaterialTheme.colors.boxLine, RoundedCornerShape(2.dp))
                            .size(24.dp)
                            .background(MaterialTheme.colors.normalText, RoundedCornerShape(2.dp))
                            .padding(2.dp)
                    )
                }
            }
        }
    }

}

/**
 * Keeps the list state and a header height that start at 0dp, and passes both with the density to
 * TimetableBody, which owns the scrolling content. Only the top system bar inset is padded, so
 * content can run under the bottom bar.
 */
@Composable
fun TabScreen(
    modifier: Modifier = Modifier,
    state: TimetableUiState
) {
    val listState = rememberLazyListState()
    val headerHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        topBar = { TrainInfoSection(state) }
    ) {
        TimetableBody(listState, state, density, headerHeight)
    }
    // Composed as a sibling after the Scaffold, and only while processing is true.
    if (state.processing) {
        LoadingIndicator()
    }
}

/**
 * The first effect reruns when processing or the selected tab changes and jumps straight to the
 * target. The second reruns when the target itself changes and animates there. -1 means no target,
 * and itemOffset skips the leading items, so a target of 5 with an offset of 2 scrolls to item 7.
 */
@Composable
fun SwitchTabs(state: TimetableUiState, listState: LazyListState, itemOffset: Int) {
    LaunchedEffect(state.processing, state.selectedTabIndex) {
        state.fastScrollTargetIndex.takeIf { it != -1 }?.let { listState.scrollToItem(it + itemOffset) }
    }
    LaunchedEffect(state.fastScrollTargetIndex) {
        state.fastScrollTargetIndex.takeIf { it != -1 }?.let { listState.animateScrollToItem(it + itemOffset) }
    }
}

/**
 * The title order fixes the index meaning: 0 weekday, 1 Saturday, 2 Sunday. The same index is
 * passed to onTabSelected and read back from selectedTabIndex.
 */
@Composable
fun WeekTabs(
    modifier: Modifier,
    state: TimetableUiState
) {
    TabRow(
        listOf(
            stringResource(id = R.string.tab_weekday_title),
            stringResource(id = R.string.tab_saturday_title),
            stringResource(id = R.string.tab_sunday_title)
        ),
        { state.onTabSelected(it) },
        state.selectedTabIndex,
        modifier,
    )
}

/**
 * Colors the strip by operation condition, and the whole row opens onForwardIconClick. For
 * example, DELAY gives a caution background, a caution warning icon, alert-colored text and a
 * caution arrow. STOP uses alert colors throughout, while RESUME and NORMAL use green with no
 * warning icon.
 */
@Composable
fun OperationStatusRow(
    info: Information,
    operationCondition: TrafficInfoType,
    formattedDate: String,
    onForwardIconClick: () -> Unit) {

    val backgroundColor = when (operationCondition) {
        TrafficInfoType.STOP -> R.color.light_alert_bg
        TrafficInfoType.RESUME,
        TrafficInfoType.NORMAL -> R.color.light_sub_light_green_bg
        else -> R.color.light_caution_bg
    }

    Row(
        modifier = Modifier
            .background(colorResource(id = backgroundColor))
            .fillMaxWidth()
            .clickable(onClick = { onForwardIconClick() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, top = 9.5.dp, bottom = 9.5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The warning triangle appears only for the five listed conditions. Any other value,
            // including RESUME and NORMAL, draws no icon and no spacer, so the text starts at the
            // edge padding.
            when (operationCondition) {
                TrafficInfoType.STOP,
                TrafficInfoType.DELAY,
                TrafficInfoType.CHANGE,
                TrafficInfoType.CONDITION,
                TrafficInfoType.OTHER -> {
                    val iconColor = when (operationCondition) {
                        TrafficInfoType.STOP -> R.color.light_alert
                        else -> R.color.light_caution
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_common_exclamatiionmark_triangle),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(id = iconColor)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                else -> {}
            }
            // Text color does not always follow the background. DELAY text is alert-colored on a
            // caution background, and conditions not named here fall to gray.
            val textColor = when (operationCondition) {
                TrafficInfoType.STOP,
                TrafficInfoType.DELAY -> R.color.light_alert
                TrafficInfoType.RESUME,
                TrafficInfoType.NORMAL -> R.color.light_sub_light_green
                else -> R.color.light_gray_900
            }
            // The condition text takes its natural width, and the weighted date text fills the
            // rest. The update label string is appended directly after formattedDate.
            Text(
                text = info.condition,
                modifier = Modifier.wrapContentWidth(),
                color = colorResource(id = textColor),
                style = MaterialTheme.typography.labelText
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "${formattedDate}${stringResource(id = R.string.update)}",
                modifier = Modifier.weight(1f),
                color = colorResource(id = textColor),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.smallText
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        // Only STOP gets the alert arrow. Every condition that is neither STOP nor a green one
        // falls to the caution color.
        val arrowColor = when (operationCondition) {
            TrafficInfoType.STOP -> R.color.light_alert
            TrafficInfoType.RESUME,
            TrafficInfoType.NORMAL -> R.color.light_sub_light_green
            else -> R.color.light_caution
        }
        Box {
            Icon(
                painter = painterResource(R.drawable.ic_common_forward),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .size(16.dp),
                tint = colorResource(id = arrowColor)
            )
        }
    }
}
