/*
 * Draws one route point as a vertical stack: a connector line, an optional header for the travel
 * mode, a row with the mode label, the distance and a detail or map button, then a booking button
 * that depends on the mode, and finally fare text. All data comes from the RoutePoint p, plus
 * booking flags on RouteDetail. Every user action goes to the nullable RoutePointActions, so when
 * status is null the buttons still draw but tapping them does nothing. The only remembered value
 * is the formatted distance, which both the waypoint check and the distance label read.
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
import androidx.compose.foundation.layout.size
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
import click.ClickAction
import format.formatDistance
import jp.co.toyota.myroute.R
import app.route.RouteDetail
import app.route.RoutePoint
import model.WalkDirection
import routeactions.ReservationButton
import routeactions.RouteReservationButton
import routeactions.RoutePointActions
import routeparts.DetailLinkButton
import routeparts.MobilityLabel
import routeparts.RoutePointLine
import theme.linkText
import theme.noteText
import theme.primaryAccent
import theme.textPrimary
import theme.textSecondary
import timber.log.Timber
import transport.Mobility

/**
 * Precondition: an ON_DEMAND_BUS point with a non-null serviceId must also carry a non-null
 * onDemandBusMessage, because that field is force-unwrapped in the booking section.
 */
@Composable
fun RoutePointItem(
    routeDetail: RouteDetail,
    p: RoutePoint,
    showNote: Boolean,
    status: RoutePointActions?,
) {
    // These fields are copied into local vals so Kotlin can smart-cast them. For example,
    // availableTaxi becomes non-null after its null-safe check in the taxi branch, which allows
    // the direct selectedTaxi access there.
    val totalFare = p.totalFare
    val availableTaxi = p.availableTaxi
    val serviceId = p.serviceId
    val distance = p.distance
    val mobility = p.mobility
    // Logs the point and its action handler at debug level on every recomposition of this item.
    Timber.d("$p $status")
    // Keyed on distance, so the formatting runs again only when the raw distance string changes. A
    // null distance is passed to formatDistance as null.
    val formattedDistance = remember(distance) {
        formatDistance(distance?.let { kotlin.text.n_2.g(it) })
    }
    Column {
        RoutePointLine(showNote)
        // Only two kinds of point get a header: walking or barrier-free points that have a
        // walkDirection, and on-demand bus points that have a URL. Every other mode adds nothing
        // here.
        when (mobility) {
            Mobility.WALK, Mobility.BARRIER_FREE -> {
                p.walkDirection?.let { exitInfo ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(36.dp)
                            .padding(top = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This when is used as an expression and has no else branch, so it must
                        // cover every WalkDirection value to compile. Adding a new direction
                        // therefore needs a new icon and label pair here.
                        val direction = when (exitInfo) {
                            WalkDirection.FORWARD -> DirectionResource(
                                R.drawable.walk_direction_forward,
                                R.string.route_detail_point_walk_direction_forward
                            )

                            WalkDirection.RIGHT_FORWARD -> DirectionResource(
                                R.drawable.walk_direction_right_forward,
                                R.string.route_detail_point_walk_direction_right_forward
                            )

                            WalkDirection.RIGHT -> DirectionResource(
                                R.drawable.walk_direction_right,
                                R.string.route_detail_point_walk_direction_right
                            )

                            WalkDirection.RIGHT_BACKWARD -> DirectionResource(
                                R.drawable.walk_direction_right_backward,
                                R.string.route_detail_point_walk_direction_right_backward
                            )

                            WalkDirection.BACKWARD -> DirectionResource(
                                R.drawable.walk_direction_backward,
                                R.string.route_detail_point_walk_direction_backward
                            )

                            WalkDirection.LEFT_BACKWARD -> DirectionResource(
                                R.drawable.walk_direction_left_backward,
                                R.string.route_detail_point_walk_direction_left_backward
                            )

                            WalkDirection.LEFT -> DirectionResource(
                                R.drawable.walk_direction_left,
                                R.string.route_detail_point_walk_direction_left
                            )

                            WalkDirection.LEFT_FORWARD -> DirectionResource(
                                R.drawable.walk_direction_left_forward,
                                R.string.route_detail_point_walk_direction_left_forward
                            )
                        }
                        // The description is empty because the text next to the icon already names
                        // the direction.
                        Icon(
                            painter = painterResource(direction.iconRes),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.textSecondary
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The localized direction label is passed as the format argument of the
                        // exit-direction prefix string.
                        Text(
                            text = stringResource(
                                R.string.route_detail_point_exit_direction_prefix,
                                stringResource(direction.labelRes)
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(21.dp),
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.typography.i
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            // The URL is shown as link-styled text only; this composable attaches no click handler
            // to it.
            Mobility.ON_DEMAND_BUS ->
                p.onDemandBusUrl?.let { onDemandBusUrl ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = onDemandBusUrl,
                        style = MaterialTheme.typography.linkText
                    )
                }

            else -> {}
        }
        // The main row of the point: either a centred waypoint marker, or the mode label, the
        // distance and a trailing button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A raw distance of "0" always takes the waypoint branch, whatever formatDistance
            // returned. Any other distance falls here only when its formatted string is empty.
            when {
                // Points without a usable distance are shown as waypoints
                distance == "0" || formattedDistance.isEmpty() ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(18.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The localized waypoint word is framed by box-drawing dashes, centred
                        // across the full width.
                        Text(
                            text = "─ ${stringResource(R.string.route_edit_waypoint)} ─",
                            color = MaterialTheme.colorScheme.textSecondary,
                            style = MaterialTheme.typography.l_2
                        )
                    }

                else -> {
                    // Shows the mode's label from the point's key, name, mobility and route
                    // colour.
                    MobilityLabel(p.outputApikey, p.mobilityName, p.mobility, p.routeColor)
                    Spacer(modifier = Modifier.width(6.dp))
                    // Picks the format string and its argument together. WALK uses the
                    // walking-distance string and all other modes use the generic one, both with
                    // the remembered formattedDistance. ON_DEMAND_BUS uses its own string with
                    // p.onDemandBusDistance instead, which may be null. For example, a TAXI point
                    // takes route_detail_point_mobility_distance with formattedDistance.
                    val (distanceRes, distanceText) = when (mobility) {
                        Mobility.WALK -> R.string.route_detail_point_walk_distance to formattedDistance
                        Mobility.ON_DEMAND_BUS ->
                            R.string.route_detail_point_mobility_ondemand_bus_distance to p.onDemandBusDistance

                        else -> R.string.route_detail_point_mobility_distance to formattedDistance
                    }
                    // The elvis operator turns a null distance text, which can only come from the
                    // on-demand bus branch, into an empty argument.
                    Text(
                        text = stringResource(distanceRes, distanceText ?: ""),
                        modifier = Modifier.height(21.dp),
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.typography.i
                    )
                    // The weighted spacer takes up the leftover width so the button sits at the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The detail button wins over the map button, so a WALK point with hasDetail
                    // shows only the detail link. A mode outside the four listed and without
                    // detail shows no button at all.
                    when {
                        p.hasDetail -> {
                            // ClickAction wraps the callback. With a null status the tap is a
                            // no-op.
                            val clickAction = ClickAction { status?.onDetailClick(p) }
                            DetailLinkButton(onClick = clickAction::onClick)
                        }

                        mobility in listOf(Mobility.WALK, Mobility.CYCLE_SHARE, Mobility.BICYCLE, Mobility.LUUP) -> {
                            val clickAction = ClickAction { status?.onMapClick(p) }
                            // Modifier order matters here: the border is drawn first, and clip
                            // comes before clickable so the press feedback stays inside the
                            // circle. Padding after clickable puts the 5dp inset inside the touch
                            // area.
                            Box(
                                modifier = Modifier
                                    .border(1.dp, MaterialTheme.colorScheme.primaryAccent, CircleShape)
                                    .clip(CircleShape)
                                    .clickable(onClick = clickAction::onClick)
                                    .padding(5.dp)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_common_map),
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.primaryAccent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Booking section. Each branch shows at most one button, followed by a spacer only when
        // that button is shown.
        when (mobility) {
            // A walking leg offers the car-share booking only when car reservation is enabled and
            // the next point is a CAR leg with carShareInfo. This lets the car be booked from the
            // leg that leads to it.
            Mobility.WALK ->
                if (routeDetail.isCarReservationEnabled &&
                    p.nextPoint?.mobility == Mobility.CAR &&
                    p.nextPoint?.carShareInfo != null
                ) {
                    RouteReservationButton(
                        routeDetail,
                        p,
                        onClick = { status?.onCarShareClick(routeDetail, p) }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

            // Requires serviceId. The message text, the reservation button and 16dp spacers appear
            // only together.
            Mobility.ON_DEMAND_BUS ->
                if (serviceId != null) {
                    Text(
                        text = p.onDemandBusMessage!!,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.typography.noteText
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ReservationButton(p, onClick = { status?.onOnDemandBusClick(p) })
                    Spacer(modifier = Modifier.height(16.dp))
                }

            // Shown only while the taxi list is non-empty and no taxi has been chosen. Once
            // selectedTaxi is set, the button disappears.
            Mobility.TAXI ->
                if (availableTaxi?.taxis?.isNotEmpty() == true && availableTaxi.selectedTaxi == null) {
                    ReservationButton(p, onClick = { status?.onTaxiClick(p) })
                    Spacer(modifier = Modifier.height(8.dp))
                }

            // A CAR point has three outcomes when reservation is enabled. With an existing
            // reservation and a non-empty reservationUrl, it shows a button that opens the
            // reservation details. With an existing reservation but no URL, it shows nothing.
            // Without a reservation, it shows a button to reserve.
            Mobility.CAR ->
                if (routeDetail.isCarReservationEnabled) {
                    if (routeDetail.hasCarReservation) {
                        if (!p.reservationUrl.isNullOrEmpty()) {
                            RouteReservationButton(
                                routeDetail,
                                p,
                                onClick = { status?.onCarReservationDetailClick(routeDetail, p) }
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    } else {
                        RouteReservationButton(
                            routeDetail,
                            p,
                            onClick = { status?.onCarReserveClick(routeDetail, p) }
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

            // The service button for cycle share appears only when the point has a serviceId.
            Mobility.CYCLE_SHARE ->
                if (serviceId != null) {
                    ReservationButton(p, onClick = { status?.onServiceClick(p) })
                    Spacer(modifier = Modifier.height(8.dp))
                }

            else ->
                if (p.reservationInfo != null || p.isReservable) {
                    // Every other mode gets the generic reservation button when reservationInfo is
                    // present or the point is flagged reservable.
                    ReservationButton(p, onClick = { status?.onReservationClick(p) })
                    Spacer(modifier = Modifier.height(8.dp))
                }
        }

        // Fare output needs both extraDetails and its summary. With items, FareDetails draws the
        // breakdown; without items, only the summary text is shown. A 20dp gap follows either one.
        totalFare?.extraDetails?.let { fareData ->
            fareData.summary?.let { price ->
                fareData.items?.let { items ->
                    FareDetails(p, status, price, items)
                } ?: run {
                    Text(
                        text = price,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.typography.noteText
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
