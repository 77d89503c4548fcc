package app.ui.route

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.departures.DepartureEntry
import app.route.model.CrowdingLevel
import app.ui3.VerticalSpacer
import jp.co.toyota.myroute.R
import theme.bodyText
import theme.boxBg
import theme.primaryButtonText
import theme.sectionTitle
import theme.smallText
import theme.subText
import timetable.TimetableFilterUiState
import timetable.TimetableUiState
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

// The station timetable's pieces that TrainInfoScreenKt.kt calls and no file holds, written from their callers.

/**
 * The timetable under the header: the ticket row when the station has tickets, the day tabs (kept at the top while the
 * list scrolls; their height is kept in headerHeight), then one row a departure of the picked day.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimetableBody(listState: LazyListState, state: TimetableUiState, density: Density, headerHeight: MutableState<Dp>) {
    val hasTickets = state.sectionManageInfo != null
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        if (hasTickets) item { StationNameRow(state) }
        stickyHeader {
            WeekTabs(Modifier.onGloballyPositioned { headerHeight.value = with(density) { it.size.height.toDp() } }, state)
        }
        items(state.timetableList) { entry ->
            TrainItemRow(entry as DepartureEntry, state.hasCongestionLevelData)
            VerticalSpacer()
        }
        if (state.hasCongestionLevelData) item { WhatIsCongestionLink(state.onClickCongestionLevel) }
    }
    // The departure rows start after the ticket row (if any) and the day tabs.
    SwitchTabs(state, listState, if (hasTickets) 2 else 1)
}

/** The fast-scroll list: each hour that has departures; a tap scrolls the timetable to that hour's first one. */
fun LazyListScope.timetableItems(state: TimetableUiState, @Suppress("UNUSED_PARAMETER") view: View) {
    items(state.headOfHourList) { hour ->
        Text(
            text = hour.toString(),
            modifier = Modifier.clickable { state.onClickHourForFastScroll(hour) }.padding(start = 12.dp, end = 6.dp),
            style = MaterialTheme.typography.bodyText
        )
    }
}

/** The station's tickets, one button each; a tap opens the ticket. */
fun LazyListScope.ticketItems(state: TimetableUiState) {
    items(state.sectionManageInfo?.ticketList.orEmpty()) { ticket ->
        OutlinedButton(onClick = { state.onTicketClick(ticket) }) {
            Text(text = (ticket as TicketSectionItem).name.orEmpty(), style = MaterialTheme.typography.bodyText)
        }
    }
}

/** The filter's two lists: the types, then the destinations, each row ticked while it is kept. */
fun LazyListScope.filterItems(uiState: TimetableFilterUiState) {
    item { SectionTitle(stringResource(R.string.type)) }
    items(uiState.types) { type ->
        CheckableItem(type.name, type.isSelected) { uiState.onTypeClick(type, it) }
        VerticalSpacer()
    }
    item { SectionTitle(stringResource(R.string.mystation_filter_destination)) }
    items(uiState.destinations) { destination ->
        CheckableItem(destination.name, destination.isSelected) { uiState.onDestinationClick(destination, it) }
        VerticalSpacer()
    }
}

/** The departure's train type, on the line's colour. */
@Composable
fun TrainTypeLabels(model: DepartureEntry, lineColor: Color) {
    Text(
        text = model.speed,
        modifier = Modifier.background(lineColor, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
        color = MaterialTheme.colors.primaryButtonText,
        style = MaterialTheme.typography.smallText
    )
}

/** The departure's line and platform. */
@Composable
fun TrainAttributeLabels(model: DepartureEntry) {
    Text(text = model.trsName, style = MaterialTheme.typography.subText)
    Text(text = model.platformName, style = MaterialTheme.typography.subText)
}

/** The congestion levels' button beside the header: it opens their explanation. */
@Composable
fun ButtonPanelContent(modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)) {
        Text(text = stringResource(R.string.what_is_congestion), style = MaterialTheme.typography.smallText)
    }
}

/** What the congestion levels mean: a title, a message, each level's icon and label, and a close button. */
@Composable
fun CongestionLevelDialogContent(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.what_is_congestion), style = MaterialTheme.typography.sectionTitle)
        Text(text = stringResource(R.string.congestion_dialog_message), style = MaterialTheme.typography.bodyText)
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.background(MaterialTheme.colors.boxBg, RoundedCornerShape(4.dp)).padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CrowdingLevel.values().forEach { CongestionLevelIcon(it) }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Button(onClick = onClose) { Text(text = stringResource(R.string.dialog_close_btn)) }
    }
}
