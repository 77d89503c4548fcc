/*
 * Draws one stop of a route detail as a row. A narrow marker column on the left shows the line
 * arriving from the previous stop, the line leaving this stop and this stop's mark. A card on the
 * right shows the stop's times, entrance and exit notes and name, and below it content chosen by
 * transport type. showPointDetail is the entry point and passes the same point to showPointMarker
 * and showPointContent. The marker lines stretch to the content's height only because the row
 * sizes itself by intrinsic height.
 */
package app.mystation.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.firebase.perf.metrics.h_2
import app.content.DateTimeFormats
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import route.RouteDetail
import route.RoutePoint
import app.route.StopType
import app.route.ui.RouteDetailComposables
import routesection.AirplaneSection
import app.route.ui.BarrierFreeUi
import routesection.CycleSection
import routesection.FerrySection
import app.route.ui.RouteComposables
import app.route.ui.RouteDetailKt
import app.route.ui.RouteDetailScreens
import app.route.ui.RouteDetailSections
import app.route.ui.RoutePointCard
import app.route.ui.RoutePointContent
import app.route.ui.RoutePointKt
import app.route.ui.RouteStopKt
import routesection.RouteWarnings
import theme.cardBackgroundArgb
import theme.defaultTextStyle
import theme.markerBackgroundArgb
import theme.onSurfaceArgb
import theme.routeLineArgb
import theme.secondaryDefaultStyle
import theme.tertiaryLabelStyle
import app.banner.TransportType
import uikit.decorateMarker

/**
 * Built once at file level and shared by every showTimeWithLabel call, from an hour-and-minute
 * pattern, so seconds and the offset are never shown.
 */
val timeFormatter: DateTimeFormatter = DateTimeFormats.createFormatter("HH:mm")

@Composable
fun showTitleAndSubtitle(title: String, subtitle: String) {
    Row {
        Text(text = title, style = defaultTextStyle(MaterialTheme.typography))
        Spacer(Modifier.width(4.dp))
        showColoredText(
            text = subtitle,
            color = Color(0xFFFCEC60),
            style = defaultTextStyle(MaterialTheme.typography)
        )
    }
}

@Composable
fun showColoredText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyle
) {
    // The background comes before the padding, so the colour also fills the 4dp by 1dp margin;
    // swapping the two would leave that margin uncoloured.
    Text(
        text = text,
        modifier = modifier.background(color).padding(horizontal = 4.dp, vertical = 1.dp),
        style = style
    )
}

@Composable
fun showPointDetail(
    routeDetail: RouteDetail,
    canGuide: Boolean,
    modifier: Modifier,
    point: RoutePoint,
    subPoints: List<*>,
    other: RouteSectionListener? = null
) {
    // Debug log hook; its message is not kept in the build
    h_2.D()
    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives a bounded height
    // for the marker column's fillMaxHeight. Without it the route lines would not reach down to
    // match the card's height.
    Row(modifier = modifier.padding(end = 16.dp).height(IntrinsicSize.Max)) {
        showPointMarker(point, canGuide)
        showPointContent(routeDetail, point, subPoints, canGuide, other)
    }
}

@Composable
fun showPointContent(
    routeDetail: RouteDetail,
    point: RoutePoint,
    subPoints: List<*>,
    canGuide: Boolean,
    other: RouteSectionListener?
) {
    Column {
        // The background is applied before the padding, so the rounded 8dp card also covers the
        // 16dp by 14dp inner margin.
        Row(
            modifier = Modifier
                .background(cardBackgroundArgb(MaterialTheme.colorScheme), RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Each time line appears only when its field is non-null; with both set, desDt is
                // shown above depDt. With neither set, this column is empty, but the 12dp spacer
                // is still kept.
                point.desDt?.let {
                    showTimeWithLabel(it, stringResource(R.string.route_detail_point_des_suffix))
                }

                point.depDt?.let {
                    showTimeWithLabel(it, stringResource(R.string.route_detail_point_dep_suffix))
                }
            }

            Spacer(Modifier.width(12.dp))

            Column {
                point.entranceInfo?.let {
                    showTitleAndSubtitle(stringResource(R.string.route_detail_point_enter_label_prefix), it)
                }

                // A null name is shown as empty text, which still takes up one line of height.
                Text(
                    text = point.pointName ?: "",
                    style = secondaryDefaultStyle(MaterialTheme.typography)
                )

                point.exitInfo?.let {
                    showTitleAndSubtitle(stringResource(R.string.route_detail_point_exit_label_prefix), it)
                }
            }
        }

        // Without a following point only the action button is shown (not in inspection mode)
        if (point.nextPoint == null && !LocalInspectionMode.current) {
            RouteDetailComposables.renderActionButton(canGuide)
            // Column is inline, so this return leaves showPointContent itself and skips the
            // transport-specific block below.
            return
        }

        // `!in listOf(CAR_RENTAL)` is the same as `!= CAR_RENTAL`. An arrival point gets only the
        // action button unless it is a car rental, in which case it falls through to RouteStopKt
        // below.
        if (point.pointType == StopType.ARRIVAL && point.transportType !in listOf(TransportType.CAR_RENTAL)) {
            RouteDetailComposables.renderActionButton(canGuide)
        } else {
            // The three bus kinds share one item, and bicycle and share cycle share another. Any
            // other value, including null, reaches the else branch. Only bus, multi-modal and
            // realtime train receive subPoints, and only walk, barrier-free, airplane and the
            // fallback receive routeDetail.
            when (point.transportType) {
                TransportType.BUS, TransportType.BUS_EXPRESS, TransportType.REALTIME_BUS -> RoutePointKt.RoutePointItem(point, canGuide, subPoints, other)
                TransportType.MULTI_MODAL -> RouteDetailSections.showPointDetails(point, canGuide, subPoints, other)
                TransportType.REALTIME_TRAIN -> RouteDetailScreens.renderDetailContent(point, canGuide, subPoints, other)
                TransportType.HANDINTL -> RouteComposables.showPointItem(point, canGuide, other)
                TransportType.CAR -> RoutePointCard.showPointCard(point, canGuide, other)
                TransportType.WALK -> RouteDetailKt.RouteDetailContent(routeDetail, point, canGuide, other)
                TransportType.BARRIER_FREE -> BarrierFreeUi.showBarrierFreeInfo(routeDetail, point, canGuide, other)
                TransportType.CAR_RENTAL -> RouteStopKt.RouteStopItem(point, canGuide, other)
                TransportType.TAXI -> RouteWarnings.showWarning(point, canGuide, other)
                TransportType.AIRPLANE -> AirplaneSection.showAirplaneInfo(routeDetail, point, canGuide, other)
                TransportType.FERRY -> FerrySection.showFerryInfo(point, canGuide, other)
                TransportType.BICYCLE, TransportType.SHARE_CYCLE -> CycleSection.showCycleInfo(point, canGuide, other)
                else -> RoutePointContent.RoutePointItem(routeDetail, point, canGuide, other)
            }
        }
    }
}

@Composable
fun showPointMarker(point: RoutePoint, canGuide: Boolean) {
    // A fixed 52dp column whose height comes from the row's intrinsic height.
    Column(
        modifier = Modifier.width(52.dp).fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fallback colour for any segment whose point has no lineColor.
        val defaultColor = routeLineArgb(MaterialTheme.colorScheme)

        // Segment arriving from the previous point
        Box(modifier = Modifier.width(32.dp).size(32.dp, 30.dp)) {
            // With no previous point, the type passed below is null, so showTransportIcon draws
            // nothing and the first stop has a blank top segment.
            val prevPoint = point.prevPoint
            val prevColor = prevPoint?.lineColor?.let { Color(it) } ?: defaultColor
            showTransportIcon(
                prevPoint?.transportType,
                prevColor,
                Modifier.align(Alignment.TopCenter).size(12.dp, 30.dp)
            )
        }

        // Segment leaving this point, with the point's mark on top
        Box(modifier = Modifier.width(32.dp).fillMaxHeight()) {
            // This point's own colour and type draw the segment that runs from below the 30dp top
            // box to the bottom of the column.
            val lineColor = point.lineColor?.let { Color(it) } ?: defaultColor
            showTransportIcon(
                point.transportType,
                lineColor,
                Modifier.align(Alignment.TopCenter).width(12.dp).fillMaxHeight()
            )

            // The when is used as an expression over the enum, so it must cover every StopType.
            // canGuide picks the unclear variant of the start, waypoint and goal marks, while a
            // transfer always uses one icon.
            val resId = when (point.pointType) {
                StopType.WAYPOINT -> if (canGuide) R.drawable.ic_map_mark_waypoint_unclear else R.drawable.ic_map_mark_waypoint
                StopType.ARRIVAL -> if (canGuide) R.drawable.ic_map_mark_goal_unclear else R.drawable.ic_map_mark_goal
                StopType.DEPARTURE -> if (canGuide) R.drawable.ic_map_mark_start_unclear else R.drawable.ic_map_mark_start
                StopType.TRANSFER -> R.drawable.ic_route_navigation_transfar
            }
            // Drawn after the line in the same Box, so the mark sits on top of the segment.
            showPointIcon(resId, point.pointType)
        }
    }
}

@Composable
fun showPointIcon(resId: Int, pointType: StopType) {
    // Start, goal and waypoint marks get a filled circular backdrop; a transfer icon is drawn
    // plain at 32dp.
    if (pointType == StopType.ARRIVAL || pointType == StopType.DEPARTURE || pointType == StopType.WAYPOINT) {
        // RoundedCornerShape(50) means 50 percent corners, which gives a circle. With 6dp padding
        // inside the 32dp size, the artwork is left with 20dp.
        Icon(
            painter = painterResource(resId),
            contentDescription = "",
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
                .size(32.dp)
                .decorateMarker()
                .background(markerBackgroundArgb(MaterialTheme.colorScheme), RoundedCornerShape(50))
                .padding(6.dp),
            tint = Color.Unspecified
        )
    } else {
        Icon(
            painter = painterResource(resId),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                },
            tint = Color.Unspecified
        )
    }
}

@Composable
fun showTransportIcon(transportType: TransportType?, color: Color, modifier: Modifier) {
    val defaultColor = routeLineArgb(MaterialTheme.colorScheme)
    // Walking segments are drawn as a dotted line
    val pathEffect = if (transportType == TransportType.BARRIER_FREE || transportType == TransportType.WALK) {
        // The dot has radius 3dp and is stamped every 10dp, so each 6dp dot is followed by a 4dp
        // gap. StampedPathEffectStyle.Translate only moves each dot along the line and does not
        // rotate it.
        val density = LocalDensity.current
        val radius = with(density) { 3.dp.toPx() }
        val advance = with(density) { 10.dp.toPx() }
        val dot = Path()
        dot.addOval(Rect(-radius, -radius, radius, radius), Path.Direction.CounterClockwise)
        PathEffect.stampedPathEffect(dot, advance, 0f, StampedPathEffectStyle.Translate)
    } else {
        null
    }
    // The Canvas takes its size from the caller's modifier: 12dp by 30dp for the incoming segment,
    // and 12dp by the full height for the outgoing one.
    Canvas(modifier = modifier) {
        if (transportType != null) {
            // The stroke is as wide as the canvas and runs down its centre, so a solid segment
            // fills the whole 12dp strip. Dotted segments ignore the passed colour and always use
            // the theme route colour. A null type draws nothing.
            drawLine(
                color = if (pathEffect != null) defaultColor else color,
                start = Offset(size.width / 2, 0f),
                end = Offset(size.width / 2, size.height),
                strokeWidth = size.width,
                pathEffect = pathEffect
            )
        }
    }
}

@Composable
fun showTimeWithLabel(time: OffsetDateTime, label: String) {
    // The formatted time comes first, then a 2dp gap, then the label in the on-surface colour.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = timeFormatter.format(time),
            style = tertiaryLabelStyle(MaterialTheme.typography)
        )
        Spacer(Modifier.width(2.dp))
        Text(
            text = label,
            color = onSurfaceArgb(MaterialTheme.colorScheme),
            style = defaultTextStyle(MaterialTheme.typography)
        )
    }
}
