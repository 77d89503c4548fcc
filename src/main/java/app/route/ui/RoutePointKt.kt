/*
 * Draws one moving leg of a route: a row with the transport icon, a distance or waypoint label and
 * a circular map button, then an optional ticket button and the fare's extra-details text. Click
 * handlers are RouteDetailAction instances, with type 2 for the map and 3 for tickets. They are
 * kept with remember keyed on screen and point, and the map handler is wrapped in a
 * ClickDebouncer. The formatted distance is also remembered and is recomputed only when
 * point.distance changes.
 */
package app.route.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.RoutePoint
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailComposables
import app.compose2.RouteDetailAction
import app.compose2.RouteDetailComponents
import app.log.Logger
import app.ui.compose5.ClickDebouncer
import app.ui7.formatDistance
import app.ui8.cursorArgb
import app.ui8.primaryBodyStyle
import app.ui8.successArgb
import app.ui8.transparentArgb
import jp.co.toyota.myroute.R

@Composable
fun RoutePointItem(point: RoutePoint,showNote: Boolean,screen: DetailScreen?) {
    Logger.D("$point $screen")
    val distanceStr = remember(point.distance) {
        formatDistance(point.distance?.toDoubleOrNull())
    }
    Column() {
        RouteDetailComponents.showOffsetLocationNote(showNote = showNote)
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RouteDetailComponents.showTransportIcon(
                icon = point.trsIconNm,
                trsType = point.trsType,
                colorCode = point.trsColor
            )
            Spacer(Modifier.width(6.dp))
            // A distance of "0" is shown as a waypoint label instead
            if (point.distance == "0") {
                // A fixed 275dp by 18dp box centres the dashed waypoint label in place of the
                // distance text.
                Box(Modifier.width(275.dp).height(18.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = "─ ${stringResource(R.string.route_edit_waypoint)} ─",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.cursorArgb()
                    )
                }
            } else {
                // If formatDistance still yields "0", the text falls back to timeReq, or to an
                // empty string when that is null.
                Text(
                    text = stringResource(R.string.route_detail_point_mobility_distance, (distanceStr.takeIf { it != "0" }
                        ?: point.timeReq.orEmpty())),
                    modifier = Modifier.height(21.dp),
                    color = MaterialTheme.colorScheme.transparentArgb(),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The weighted spacer pushes the map button to the row's right edge.
            Spacer(Modifier.weight(1f))
            val mapAction = remember(screen, point) {
                RouteDetailAction(screen = screen, point = point, type = 2)
            }
            // Chaining remember on mapAction and then on the debouncer keeps one debouncer and one
            // bound onClick reference as long as screen and point stay the same.
            val debouncer = remember(mapAction) { ClickDebouncer(mapAction) }
            val onMapClick = remember(debouncer) { debouncer::onClick }
            Box(
                Modifier
                    .border(1.dp, MaterialTheme.colorScheme.successArgb(), CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = onMapClick)
                    .padding(5.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_common_map),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.successArgb()
                )
            }
        }
        // The ticket button appears when a ticket is identified or a reservation is possible.
        // canResrv is nullable, so only an explicit true counts.
        if (point.ticketIdentified != null || point.canResrv == true) {
            val action = remember(screen, point) {
                RouteDetailAction(screen = screen, point = point, type = 3)
            }
            RouteDetailComposables.TicketButton(point = point, onClick = action)
            Spacer(Modifier.height(8.dp))
        }
        // Extra details are handled as in the other point composables: plain text when there is no
        // replaceList, otherwise PointExtraDetails.
        point.totalFare?.extraDetails?.text?.let { msg ->
            val replaceList = point.totalFare?.extraDetails?.replaceList
            if (replaceList == null) {
                Text(
                    text = msg,
                    style = MaterialTheme.typography.primaryBodyStyle(),
                    color = MaterialTheme.colorScheme.cursorArgb()
                )
            } else {
                PointExtraDetails.showExtraDetails(extraDetails = msg, point = point, replaceList = replaceList, screen = screen)
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}
