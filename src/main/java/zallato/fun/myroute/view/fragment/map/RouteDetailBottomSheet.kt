/*
 * Draws the route detail sheet from RouteSearchViewModel's locationState (the route) and
 * guideState as one scrolling column. It shows a header with departure and arrival times, total
 * minutes and fare, then one RouteSection per point, then a guide start button. Each section's
 * buttons are chosen by the point's transport type and flags, and each calls a DetailScreen
 * callback. Nothing is drawn while the route is null.
 */
package zallato.`fun`.myroute.view.fragment.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner.TransportType
import app.mystation.ui.DetailScreen
import app.route.RouteDetail
import app.route.RoutePoint
import app.route.search.RouteSearchViewModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Formats as 24-hour HH:mm; a null time gives an empty string, so a missing departure makes the
 * header read " - 09:40".
 */
private fun OffsetDateTime?.time() = this?.format(timeFormat) ?: ""

/**
 * The route detail's bottom sheet (written from RouteDetailFragment's call): the loaded route's times, fare and
 * sections, each point with its line and the buttons its section offers, handed to [screen]'s callbacks, and the
 * guide's start while no guide runs.
 */
@Composable
fun RouteDetailBottomSheet(viewModel: RouteSearchViewModel, screen: DetailScreen) {
    val route by viewModel.locationState.collectAsState()
    val guidePoint by viewModel.guideState.collectAsState()
    // Returning here skips the whole column, so no sheet shows until a route has loaded.
    val detail = route ?: return
    val points = detail.pointList.orEmpty()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            "${detail.depDt.time()} - ${detail.desDt.time()}",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )
        // inWholeMinutes truncates, so 95 minutes 30 seconds shows as "95 min"; listOfNotNull
        // drops a missing time or fare, leaving an empty line when both are missing.
        Text(listOfNotNull(detail.totalTime?.let { "${it.inWholeMinutes} min" }, detail.totalMoney).joinToString("  "))
        for (point in points) RouteSection(detail, point, screen)
        // The guide starts at the route's first point; while it runs, its end comes from the guide's notification.
        if (points.isNotEmpty() && guidePoint == null) {
            // The dialog is handed the route's first point, so the guide always starts from the
            // beginning.
            TextButton(onClick = { screen.showGuideAppDialog(points.first()) }) {
                Text(stringResource(R.string.route_detail_bottom_start_guide_button))
            }
        }
    }
}

@Composable
private fun RouteSection(detail: RouteDetail, point: RoutePoint, screen: DetailScreen) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The departure time falls back to the arrival time; trim removes the separator's leading
        // spaces when neither exists, so "  Name" becomes "Name".
        Text(
            listOf(point.depDt.ifNull(point.desDt).time(), point.pointName.orEmpty()).joinToString("  ").trim(),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // A point without a transport type shows only its heading; returning from Column skips its
        // line and buttons.
        val type = point.trsType ?: return@Column
        Row(Modifier.padding(start = 8.dp, top = 4.dp)) {
            // The colour bar is grey when the point has no colour.
            Box(Modifier.width(6.dp).height(24.dp).background(point.trsColor?.let { Color(it) } ?: Color.Gray))
            Text(
                listOfNotNull(point.trsName, point.destination, point.timeReq).joinToString("  "),
                Modifier.padding(start = 8.dp)
            )
        }
        Row {
            // The walk map button needs both coordinates, since the screen focuses the map on the
            // point.
            if ((type == TransportType.WALK || type == TransportType.BARRIER_FREE) && point.lat != null && point.lng != null) {
                SectionButton(R.string.ma_route_detail_barrier_free_map_button) { screen.focusWalkSection(point) }
            }
            if (point.busLocation) {
                SectionButton(R.string.ma_route_detail_point_bus_location_button) { screen.showBusStatus(point) }
            }
            // The ticket button shows for car sections, or when the previous point carries a
            // parking URL.
            if (type == TransportType.CAR || point.prevPoint?.prParkingUrl != null) {
                SectionButton(R.string.ma_route_detail_ticket_button_train_bus) { screen.showTicketButton(detail, point) }
            }
            // canResrv chooses in-app reservation; otherwise an external page is offered only if
            // resrvUrl exists, and returning from Row drops just this last button.
            if (point.canResrv) {
                SectionButton(R.string.facility_detail_reserve) { screen.onReserveClick(point) }
            } else {
                val url = point.resrvUrl ?: return@Row
                SectionButton(R.string.facility_detail_reserve) { screen.showExternalWebDialog(url, point.trsLabel ?: "", point) }
            }
        }
    }
}

/**
 * Picks the receiver, or other when the receiver is null.
 */
private fun OffsetDateTime?.ifNull(other: OffsetDateTime?) = this ?: other

@Composable
private fun SectionButton(text: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(text)) }
}
