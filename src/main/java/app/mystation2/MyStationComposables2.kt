/*
 * Renders a station departure card and the pieces it is built from. The card keeps a clock that
 * ticks every second. On each tick it picks up to the next three departures after that clock and
 * passes them to the row composables. isLateNightDeparture decides where an end-of-service line
 * goes between departures. Other composables draw a remaining-time badge with a tail, a departure
 * line with a colored type chip, and a bordered traffic-condition summary whose colors depend on
 * the info type. Clicks go out through callbacks to the timetable, train status and bus location,
 * and the card's only state is its clock.
 */
package app.mystation2

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mystation.MyStationCard
import app.route.model.Information
import app.route.model.MyStationOperation
import app.route.model.StationTopDetail
import app.route.model.TrafficInfoType
import app.ui3.ActionButtonWithIcon
import app.ui7.ColorResourceHolder
import app.ui7.DrawableResources
import androidx.compose.ui.res.stringResource
import app.ui7.ViewClickBinder
import app.ui8.backgroundArgb
import app.ui8.blackArgb
import app.ui8.cursorArgb
import app.ui8.infoArgb
import app.ui8.inverseSurfaceArgb
import app.ui8.neutralDefault
import app.ui8.onSurfaceArgb
import app.ui8.placeholderArgb
import app.ui8.primaryBodyStyle
import app.ui8.primaryCaptionDefault
import app.ui8.primaryCaptionStyle
import app.ui8.primaryContainerArgb
import app.ui8.scrimArgb
import app.ui8.surfaceArgb
import app.ui8.transparentArgb
import app.ui8.warningDefault
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import jp.co.toyota.myroute.R
import kotlinx.coroutines.delay

/**
 * The single-letter hour pattern prints hours without a leading zero, so 9:05 stays "9:05" while
 * 13:45 prints as "13:45".
 */
private val timeFormatter = DateTimeFormatter.ofPattern("H:mm")

/**
 * Builds a compact action button with a 16dp forward icon and tighter padding on the top, end and
 * bottom than on the start; remainingTimeRow places it at the far end of its row.
 */
@Composable
fun busLocationButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ActionButtonWithIcon(
        onClick = onClick,
        text = stringResource(R.string.my_station_bus_location),
        modifier = modifier,
        contentPadding = PaddingValues(start = 4.dp, top = 2.dp, end = 2.dp, bottom = 2.dp),
        drawableResId = R.drawable.ic_common_forward,
        iconSize = 16.dp,
        backgroundBrush = null,
        backgroundColor = null
    )
}

/**
 * Every clickable area on the card forwards to one of the callbacks. getRemainingTime turns the
 * first upcoming departure's time into the text shown in the badge.
 */
@Composable
fun departureCard(
    item: MyStationCard,
    modifier: Modifier,
    navigateToTimeTable: (MyStationCard) -> Unit,
    openTrainStatus: (MyStationCard, MyStationOperation, String) -> Unit,
    openBusLocation: (MyStationCard, MyStationOperation?) -> Unit,
    getRemainingTime: (OffsetDateTime) -> String
) {
    // The body reads this value, so each update recomposes the card and repeats the departure
    // selection below. Departures that have just left then drop off the card.
    var currentTime by remember {
        mutableStateOf(
            OffsetDateTime.now()
        )
    }

    // Keyed on Unit, the loop starts once when the card enters composition and is cancelled when
    // it leaves. delay suspends rather than blocks, so the endless loop does not stall the UI
    // thread.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000L)
            currentTime = OffsetDateTime.now()
        }
    }

    val detail = item.detail
    // Up to three departures from the first one still ahead; a null entry follows
    // each departure for which isLateNightDeparture holds.
    val upcomingOperations = ArrayList<MyStationOperation?>()
    // The strict comparison treats a departure at exactly the current time as already gone. When
    // none remain the index is -1, the guard below adds nothing, and the card shows no badge,
    // departure rows or operation button. The slice takes consecutive entries, so they are the
    // next ones only if operations are in time order.
    var index = detail.operations.indexOfFirst { currentTime < it.time }
    repeat(3) {
        // The bounds check stops at the end of the list. For example, with 5 operations and a
        // starting index of 3, entries 3 and 4 are added and the third pass adds nothing.
        if (index > -1 && index < detail.operations.size) {
            upcomingOperations.add(detail.operations[index])
            if (isLateNightDeparture(detail.operations[index], currentTime)) {
                upcomingOperations.add(null)
            }
            index++
        }
    }

    // The list always starts with an operation when it is not empty, because a null is only ever
    // added right after one. So this is the earliest upcoming departure.
    val firstOperation = upcomingOperations.firstOrNull()

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = ColorResourceHolder.colorResource(R.color.white),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.clickable { navigateToTimeTable(item) }
        ) {
            // The last-train banner goes above the station row.
            if (item.isLastTrain) {
                endOfServiceMessage(
                    station = item.detail,
                    modifier = Modifier
                )
            }

            statusRow(
                item = item,
                modifier = Modifier
            )

            // The remaining-time text is recomputed on every recomposition, which happens each
            // second as the clock ticks. The badge's button reports the first departure to the
            // bus-location callback.
            firstOperation?.let { operation ->
                remainingTimeRow(
                    modifier = Modifier,
                    getRemainingTime = getRemainingTime(operation.time),
                    item = item,
                    onClick = {
                        openBusLocation(item, operation)
                    }
                )
            }

            upcomingOperations.forEach { op ->
                if (op != null) {
                    departureRow(
                        departure = op,
                        modifier = Modifier,
                    )
                } else {
                    // A null marker becomes an end-of-service line, padded like the departure rows
                    // around it.
                    Text(
                        text = stringResource(
                            R.string.my_station_end_of_service_message
                        ),
                        modifier = Modifier.padding(
                            vertical = 4.dp,
                            horizontal = 16.dp
                        ),
                        color = ColorResourceHolder.colorResource(R.color.black),
                        style = MaterialTheme.typography.primaryCaptionStyle
                    )
                }
            }

            // The operation-number button belongs only to the first departure and appears only
            // when the card allows train status. Its callback receives the operation and its
            // number.
            firstOperation?.let { operation ->
                if (item.isTrainStatusDisplay) {
                    OperationNumberButton(
                        operationNumber = operation.number,
                        modifier = Modifier,
                        openTrainStatus = { openTrainStatus(item, operation, operation.number) }
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier styles the outer Row, while StationRow gets its own modifier with 16dp end
 * padding.
 */
@Composable
fun statusRow(
    item: MyStationCard,
    modifier: Modifier
) {
    Row(
        modifier = modifier
    ) {
        StationRow(
            station = item.detail,
            modifier = Modifier
                .padding(end = 16.dp)
        )
    }
}

@Composable
fun endOfServiceMessage(station: StationTopDetail, modifier: Modifier = Modifier) {
    // Padding comes before background in the chain, so the gray box is inset by 16dp at the sides
    // and bottom and 6dp at the top.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 6.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .background(
                color = MaterialTheme.colors.inverseSurfaceArgb,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        Text(
            text = stringResource(
                if (station.operations.isEmpty()) {
                    R.string.my_station_suspended_day_message
                } else {
                    R.string.my_station_end_of_service_message
                }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 38.dp),
            color = ColorResourceHolder.colorResource(R.color.light_gray_500),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.warningDefault
        )
    }
}

/**
 * getRemainingTime is text the caller has already formatted. item decides whether the bus-location
 * button is shown, and onClick is passed on to that button.
 */
@Composable
fun remainingTimeRow(
    modifier: Modifier,
    getRemainingTime: String,
    item: MyStationCard,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val inputStrings = LocalContext.current
        val config = inputStrings.resources.configuration
        // Only the first locale in the configuration is checked. For example, "en-US" counts as
        // English, while an English locale listed second does not.
        val isEnglish = config.locales[0].language == Locale.ENGLISH.language
        val density = LocalDensity.current
        // The tail size, corner radius and stroke width are converted to pixels here so the path
        // can use them inside drawBehind.
        val arrowSize = with(density) { 4.dp.toPx() }
        val backgroundColor = MaterialTheme.colors.transparentArgb
        val borderColor = MaterialTheme.colors.primaryContainerArgb
        val smallI = with(density) { 2.dp.toPx() }
        val largeI = with(density) { 2.dp.toPx() }

        // The 4dp bottom padding equals arrowSize, so the text stays inside the rounded body and
        // the tail is drawn in the padding. As a worked case at density 2, arrowSize is 8px; in a
        // 40px-tall row the body spans 0 to 32 and the tail is the triangle (8,32), (8,40),
        // (16,32).
        Row(
            modifier = Modifier
                .drawBehind {
                    // Rounded badge with a small tail in the bottom padding area
                    val bodyHeight = size.height - arrowSize
                    val path = Path().apply {
                        addRoundRect(
                            RoundRect(
                                left = 0f,
                                top = 0f,
                                right = size.width,
                                bottom = bodyHeight,
                                cornerRadius = CornerRadius(smallI)
                            )
                        )
                        moveTo(arrowSize, bodyHeight)
                        lineTo(arrowSize, size.height)
                        lineTo(arrowSize * 2, bodyHeight)
                        close()
                    }
                    // The fill and the stroke use the same path, and the stroke is drawn second so
                    // the border sits on top of the fill. A stroke is centered on the path edge,
                    // so half of its 2dp width falls outside the body.
                    drawPath(path = path, color = backgroundColor)
                    drawPath(
                        path = path,
                        color = borderColor,
                        style = Stroke(width = largeI)
                    )
                }
                .padding(bottom = 4.dp)
                .padding(
                    horizontal = 4.dp,
                    vertical = 1.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // English puts the time value before the label. Every other language puts the label
            // first.
            if (isEnglish) {
                Text(
                    text = getRemainingTime,
                    color = MaterialTheme.colors.primaryContainerArgb,
                    style = MaterialTheme.typography.primaryCaptionDefault
                )
                Text(
                    text = stringResource(
                        R.string.mystation_list_remain_time_text
                    ),
                    style = MaterialTheme.typography.primaryCaptionStyle
                )
            } else {
                Text(
                    text = stringResource(
                        R.string.mystation_list_remain_time_text
                    ),
                    style = MaterialTheme.typography.primaryCaptionStyle
                )
                Text(
                    text = getRemainingTime,
                    color = MaterialTheme.colors.primaryContainerArgb,
                    style = MaterialTheme.typography.primaryCaptionDefault
                )
            }
        }

        // The weighted spacer takes the leftover width so the button sits at the end of the row.
        // The button appears only when isSuspendedFromDetail is set.
        if (item.isSuspendedFromDetail) {
            Spacer(
                modifier = Modifier.weight(1f)
            )
            busLocationButton(
                modifier = Modifier,
                onClick = onClick
            )
        }
    }
}

/**
 * Lays out one departure as its time, a chip with its type in the line color, and its name.
 */
@Composable
fun departureRow(
    departure: MyStationOperation,
    modifier: Modifier
) {
    Row(
        modifier = modifier
    ) {
        val inputStrings = departure.time.format(timeFormatter)
        // The minimum width with end alignment keeps the minutes lined up in a column, whether the
        // hour has one digit or two.
        Text(
            text = inputStrings,
            modifier = Modifier
                .widthIn(min = 46.dp),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.warningDefault
        )

        Spacer(modifier = Modifier.width(8.dp))

        val colorCode = departure.color
        val hashCode = MaterialTheme.colors.cursorArgb
        // Line color from the operation's color code; falls back to the theme color
        val value = remember(colorCode) {
            var color = hashCode
            try {
                // An empty code skips parsing and keeps the fallback. Any string Color.parseColor
                // rejects throws IllegalArgumentException, which is caught so the fallback stays.
                // Because remember is keyed on colorCode, parsing runs again only when the code
                // changes.
                if (colorCode.isNotEmpty()) {
                    color = androidx.compose.ui.graphics.Color(Color.parseColor(colorCode))
                }
            } catch (ignored: IllegalArgumentException) {
            }
            color
        }

        // The clip comes before the background so the line color is filled with rounded corners.
        // alignBy(FirstBaseline) here and on the name puts both texts on the same baseline.
        Text(
            text = departure.type,
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .background(value)
                .padding(horizontal = 4.dp)
                .alignBy(FirstBaseline),
            color = ColorResourceHolder.colorResource(R.color.light_on_primary_high_emphasis),
            fontSize = 12.sp,
            style = MaterialTheme.typography.primaryCaptionDefault
        )

        Spacer(modifier = Modifier.width(4.dp))

        // A long name stays on one line and is cut off with an ellipsis.
        Text(
            text = departure.name,
            modifier = Modifier.alignBy(FirstBaseline),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = ColorResourceHolder.colorResource(R.color.light_gray_900),
            fontSize = 12.sp,
            style = MaterialTheme.typography.primaryBodyStyle
        )
    }
}

/**
 * Draws a clickable one-line summary of a traffic condition, with its updated time and a forward
 * icon, colored by type.
 */
@Composable
fun conditionSummary(modifier: Modifier, info: Information, type: TrafficInfoType, onClick: () -> Unit) {
    // In each pair, the first color is the background and the second is both the border and the
    // icon tint. RESTORATION falls under the else branch here but gets the info content color
    // further down.
    val pair = when (type) {
        TrafficInfoType.DELAY -> Pair(
            MaterialTheme.colors.placeholderArgb,
            MaterialTheme.colors.infoArgb
        )

        TrafficInfoType.SUSPENSION, TrafficInfoType.CANCELLATION -> Pair(
            MaterialTheme.colors.onSurfaceArgb,
            MaterialTheme.colors.surfaceArgb
        )

        else -> Pair(
            MaterialTheme.colors.backgroundArgb,
            MaterialTheme.colors.scrimArgb
        )
    }

    val backgroundColor = pair.first
    val value = pair.second
    val contentColor = when (type) {
        TrafficInfoType.DELAY, TrafficInfoType.RESTORATION -> {
            MaterialTheme.colors.infoArgb
        }

        TrafficInfoType.SUSPENSION, TrafficInfoType.CANCELLATION -> {
            MaterialTheme.colors.surfaceArgb
        }

        else -> {
            MaterialTheme.colors.blackArgb
        }
    }

    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                color = value,
                shape = RoundedCornerShape(4.dp)
            )
            .ViewClickBinder(onClick = { onClick() }, vibrationEnable = false)
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = DrawableResources.drawableResource(R.drawable.ic_common_caution),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = value
        )

        Text(
            text = info.condition,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.neutralDefault
        )
        // info.formattedDate is inserted into the updated-time string resource as its format
        // argument.
        Text(
            text = stringResource(
                R.string.my_station_updated_time,
                info.formattedDate
            ),
            modifier = Modifier.padding(start = 10.dp),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.primaryCaptionStyle
        )

        // The weighted spacer pushes the forward icon to the far end. Both texts are single-line
        // and cut off with an ellipsis when space runs short.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = DrawableResources.drawableResource(R.drawable.ic_common_forward),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = value
        )
    }
}

/**
 * Returns true when a departure still ahead should be followed by an end-of-service line. Hours
 * are compared on the departure's own local clock.
 */
fun isLateNightDeparture(departure: MyStationOperation, now: OffsetDateTime): Boolean {
    val departureTime = departure.time
    val departureDateTime = departure.time
    // A departure at or before now never qualifies.
    if (now >= departureTime) return false
    val departureHour = departureDateTime.toLocalTime().hour
    // Now is moved into the departure's offset so both dates come from the same calendar. For
    // example, 16:30Z becomes 01:30 the next day at +09:00.
    val nowInDepartureZone = now.atZoneSameInstant(ZoneId.ofOffset("UTC", departureDateTime.offset))
    // On the same date, the result is true only if now is before 3:00 and the departure hour is 4
    // or later. For example, now 1:30 and a departure at 5:10 gives true, a departure at 2:40
    // gives false, and now 10:00 gives false. On a later date only the departure hour counts: from
    // 23:50, a next-day 0:20 gives false and 5:00 gives true. A departure between 3:00 and 3:59
    // never qualifies.
    return if (nowInDepartureZone.toLocalDate() == departureDateTime.toLocalDate()) {
        nowInDepartureZone.toLocalTime().hour < 3 && departureHour > 3
    } else {
        departureHour > 3
    }
}
