/*
 * RouteInputCard draws the search fields from FieldsState, and RouteSearchResultsView draws the
 * results list, reading the same FieldsState only for its loading flag. Every tap leaves through a
 * handler held in FieldsState or through a callback parameter; nothing here changes state. The
 * private PlaceField, sectionTitle and RouteRow helpers do the per-field, per-group and per-route
 * drawing.
 */
package zallato.`66`

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.route.Route
import app.route.TicketCategory2
import app.route.search.RouteItem
import app.route2.FieldsState
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The route search's input card: the start, the waypoint when there is one, and the goal, each a
 * field whose tap asks for another place; the switch, waypoint and edit buttons; the search date.
 * A route with a waypoint is read-only here (its edit screen changes it).
 */
@Composable
fun RouteInputCard(uiState: StateFlow<FieldsState>) {
    // The current FieldsState is read on every recomposition.
    val state = uiState.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        // When isReadOnly is true the place fields ignore taps, and the switch and waypoint
        // buttons are hidden.
        PlaceField(stringResource(R.string.route_edit_start), state.startName, !state.isReadOnly, state.onFieldStartClick)
        // The waypoint row is drawn only while waypointName is non-null.
        state.waypointName?.let { PlaceField(stringResource(R.string.route_edit_waypoint), it, !state.isReadOnly, state.onFieldWaypointClick) }
        PlaceField(stringResource(R.string.route_edit_goal), state.goalName, !state.isReadOnly, state.onFieldGoalClick)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (!state.isReadOnly) {
                TextButton(onClick = state.onSwitchClick) { Text(stringResource(R.string.route_search_switch)) }
                TextButton(onClick = state.onAddClick) { Text(stringResource(R.string.route_edit_add_to_waypoint)) }
            }
            // Edit stays available even when the card is read-only.
            TextButton(onClick = state.onEditClick) { Text(stringResource(R.string.route_search_edit_button)) }
        }
        val date = state.dateFieldsValue
        // The label is built from three parts; for example, date "a", day "b" and time "c" show as
        // "a (b) c".
        TextButton(onClick = state.onSearchTimeClick) { Text("${date.date} (${date.day}) ${date.time}") }
        // The progress bar is drawn under the card while the search runs.
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}

@Composable
private fun PlaceField(label: String, name: String, enabled: Boolean, onClick: () -> Unit) {
    // With enabled false the row still shows but ignores taps.
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 6.dp)) {
        Text(label, Modifier.width(72.dp), style = MaterialTheme.typography.labelMedium)
        // Long place names are cut to one line with an ellipsis.
        Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The searched routes, grouped as the search grouped them (a heading a group, the ticket routes
 * first): each route's times, duration, transfers and fare; a tap hands the route to [onDetailClick].
 * Nothing found once the search ended says so; the ads between the groups show nothing here. Above them, the
 * multi-modal search settings' button ([onMultimodalSettingClick]).
 */
@Composable
fun RouteSearchResultsView(uiState: StateFlow<List<Any>>, fields: StateFlow<FieldsState>, onDetailClick: (Route) -> Unit, onMultimodalSettingClick: () -> Unit) {
    // The list mixes item types, and only RouteItem entries are drawn.
    val items = uiState.collectAsState().value
    val loading = fields.collectAsState().value.isLoading
    // Groups without routes are dropped before headings are drawn.
    val groups = items.filterIsInstance<RouteItem>().filter { it.route.isNotEmpty() }
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = onMultimodalSettingClick, Modifier.padding(8.dp, 0.dp)) { Text(stringResource(R.string.account_multi_modal_search)) }
        // The empty message needs three things: no usable group, no loading, and a non-empty list.
        // An empty list, such as before any search, shows nothing; a list holding only other items
        // after a search shows the message.
        if (groups.isEmpty() && !loading && items.isNotEmpty()) Text(stringResource(R.string.route_search_empty_result), Modifier.padding(16.dp))
        groups.forEach { group ->
            Text(stringResource(sectionTitle(group.type)), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleSmall)
            // Within a group, only Route entries are drawn.
            group.route.filterIsInstance<Route>().forEach { route ->
                RouteRow(route) { onDetailClick(route) }
                // A divider follows every route, the last of each group included.
                HorizontalDivider()
            }
        }
    }
}

/**
 * The when has no else, so it compiles only while these branches cover every TicketCategory2
 * value, and a new value needs its heading here.
 */
private fun sectionTitle(type: TicketCategory2): Int = when (type) {
    TicketCategory2.TICKET -> R.string.route_search_section_ticket
    TicketCategory2.NORMAL -> R.string.route_search_section_normal
    TicketCategory2.PARK_AND_RIDE -> R.string.route_search_section_park_and_ride
    TicketCategory2.OTHER_ROUTE -> R.string.route_search_section_other_route
    TicketCategory2.OTHER_TRANSPORTATION -> R.string.ma_other_means_transportation
}

/**
 * The one formatter is shared by all rows; DateTimeFormatter is immutable, and HH gives 24-hour
 * times.
 */
private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

@Composable
private fun RouteRow(route: Route, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp)) {
        // Null times are dropped. Both times give, for example, "08:05 → 09:40", only one gives
        // that time alone, and none gives an empty string.
        val times = listOfNotNull(route.depDt, route.desDt).joinToString(" → ") { timeFormat.format(it) }
        // inWholeMinutes truncates, so a duration of 95.5 minutes shows as 95.
        val minutes = route.totalTime?.inWholeMinutes?.let { stringResource(R.string.route_search_minutes, it) }
        // An empty times string becomes null so no leading spaces appear; with no times but 30
        // minutes, only the minutes text shows.
        Text(listOfNotNull(times.ifEmpty { null }, minutes).joinToString("  "), fontWeight = FontWeight.Bold)
        route.routeTitle?.let { Text(it) }
        val transfers = route.traCnt?.let { stringResource(R.string.route_search_transfers, it) }
        val fare = route.totalMoney?.let { stringResource(R.string.route_search_desc_totalMoney, it) }
        // The transfers and fare line is drawn only when at least one of the two is present.
        listOfNotNull(transfers, fare).takeIf { it.isNotEmpty() }?.let { Text(it.joinToString("  "), style = MaterialTheme.typography.bodySmall) }
    }
}
