package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Snackbar
import androidx.compose.material.TextButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.myroute.async.LinkDetailUiModel
import app.mystation.MyStationCard
import app.mystation2.MyStationUiState
import app.route.model.StationTopDetail
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import myroute.data.DestinationInfo
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

// The my-station screens' composables that their fragments call and no file holds, written from their callers.

/** The app's theme, as the my-station screens take it. */
@Composable
fun MyStation2Theme(content: @Composable () -> Unit) = AppTheme(content)

/** The link detail's bar: the back button and the screen's title. */
@Composable
fun Header(onClickBack: () -> Unit, modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.mystation_link_detail_title)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
            }
        },
    )
}

/**
 * The lines that stop at the station, each with the directions it runs in; a direction's tap picks it
 * ([onDestinationClick]). [selectedPosition] is the row shown as picked (none when no row has it).
 */
@Composable
fun FacilityDetail(
    stationPair: State<LinkDetailUiModel?>,
    selectedPosition: Int,
    onDestinationClick: (LinkDetail, DestinationInfo) -> Unit = { _, _ -> },
) {
    val state = stationPair.value ?: return
    Column(Modifier.fillMaxSize()) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        Column(Modifier.verticalScroll(rememberScrollState())) {
            var rowStart = 0
            for (item in state.linkDetails) {
                Text(
                    item.link.linkName,
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                )
                item.link.destinations.forEachIndexed { index, destination ->
                    Text(
                        stringResource(R.string.my_station_link_destination, destination.name.orEmpty(), item.link.linkName),
                        Modifier.fillMaxWidth().clickable { onDestinationClick(item.link, destination) }.padding(16.dp),
                        fontWeight = if (rowStart + index == selectedPosition) FontWeight.Bold else null,
                    )
                    Divider()
                }
                rowStart += item.link.destinations.size
            }
        }
    }
}

/**
 * The saved stations (the list screen): each station's name, line and operation, a station's tap opening its
 * timetable ([onNodeSelected]); the add button ([onAddStationClick]) and, with two stations or more, the sort button
 * ([onEditStationClick]). With none saved it says so and offers the add button.
 */
@Composable
fun MyStationList(
    myStationFacilityList: State<MyStationUiState>,
    onAddStationClick: () -> Unit,
    onEditStationClick: () -> Unit,
    onNodeSelected: (MyStationCard) -> Unit,
) {
    val state = myStationFacilityList.value
    Column(Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(stringResource(R.string.mystation_list_app_top)) })
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            val stations = state.stations.orEmpty()
            if (stations.isEmpty() && !state.isLoading) {
                Text(stringResource(R.string.mystation_list_empty_text1), style = MaterialTheme.typography.subtitle1)
                Text(stringResource(R.string.mystation_list_empty_text2), Modifier.padding(vertical = 8.dp))
            }
            if (stations.isNotEmpty()) {
                Row {
                    Text(stringResource(R.string.my_station_registered_station) + " " + state.registeredCount.orEmpty(), Modifier.weight(1f))
                    TextButton(onClick = { state.onSortClick(); onEditStationClick() }, enabled = state.isSortButtonEnabled) {
                        Text(state.sortButtonText ?: stringResource(R.string.mystation_sort_discription))
                    }
                }
            }
            for (card in stations) {
                Column(Modifier.fillMaxWidth().clickable { state.onClickTimetableOpen(card); onNodeSelected(card) }.padding(vertical = 12.dp)) {
                    Text(card.detail.node.name, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
                    Text(card.detail.link.name)
                    if (card.operation?.delayJudgment == true) Text(stringResource(R.string.my_station_delay_notice))
                }
                Divider()
            }
            Spacer(Modifier.padding(8.dp))
            OutlinedButton(onClick = { state.onClickStationSearch(); onAddStationClick() }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.mystation_list_add_button))
            }
        }
        if (state.snackBarMessage.isNotEmpty()) {
            Snackbar(Modifier.padding(8.dp), action = { TextButton(onClick = state.onSnackBarDismiss) { Text(stringResource(R.string.dialog_close_btn)) } }) {
                Text(state.snackBarMessage)
            }
        }
    }
}

/**
 * The saved stations in their order, to rearrange (each row moves up or down, [onListChange] taking the new order) or
 * remove ([onDelete], the station's id); the done button saves the order ([onDoneListener]), the close button leaves
 * ([onCloseListener]).
 */
@Composable
fun MyStationSort(
    list: State<List<StationTopDetail>?>,
    onCloseListener: () -> Unit,
    onDelete: (Int) -> Unit,
    onListChange: (List<StationTopDetail>) -> Unit,
    onDoneListener: () -> Unit,
) {
    val stations = list.value
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.mystation_sort_discription)) },
            navigationIcon = { TextButton(onClick = onCloseListener) { Text(stringResource(R.string.dialog_close_btn)) } },
            actions = { TextButton(onClick = onDoneListener) { Text(stringResource(R.string.mystation_srot_complete)) } },
        )
        if (stations == null) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
            return@Column
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            stations.forEachIndexed { index, detail ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(detail.node.name, fontWeight = FontWeight.Bold)
                        Text(detail.link.name)
                    }
                    if (index > 0) TextButton(onClick = { onListChange(stations.moved(index, index - 1)) }) { Text("↑") }
                    if (index < stations.lastIndex) TextButton(onClick = { onListChange(stations.moved(index, index + 1)) }) { Text("↓") }
                    TextButton(onClick = { onDelete(detail.station.id) }) { Text(stringResource(R.string.dialog_delete_button)) }
                }
                Divider()
            }
        }
    }
}

/** The list with the item at [from] moved to [to]. */
private fun <T> List<T>.moved(from: Int, to: Int): List<T> = toMutableList().apply { add(to, removeAt(from)) }
