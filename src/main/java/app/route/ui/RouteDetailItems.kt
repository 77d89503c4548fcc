/*
 * Builds the Compose layout for one point of a route detail: fareSection stacks a header, the
 * route label with time and distance, and then optional description, note, detail button and fare
 * details for a RoutePoint. It hands the small text lines to subText and noteText. Each optional
 * part appears only when its RoutePoint field is non-null or its flag is set. Each part brings its
 * own spacer, so a missing part leaves no gap.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R
import app.route.RoutePoint
import app.route.StopType
import routecommon.pointHeader
import routecommon.routeLabel
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailUi
import routeui.detailButton
import theme.fareNoteStyle
import theme.iconArgb
import theme.routeInfoStyle
import theme.subTextColor
import timber.log.Timber
import app.banner.TransportType

private val startTime = OffsetDateTime.parse("2023-06-08T14:10+09:00")
private val endTime = OffsetDateTime.parse("2023-06-08T14:15+09:00")
private val transportLookup = TransportType.Companion
private val stopType = StopType.DEPARTURE

@Composable
fun noteText(text: String) {
    // Draws the note in the theme's icon color with the typography's c style, passing null as the
    // second argument.
    RouteDetailUi.showColoredText(
        MaterialTheme.colorScheme.iconArgb(),
        null,
        text,
        MaterialTheme.typography.c
    )
}

@Composable
fun fareSection(
    p: RoutePoint,
    isNote: Boolean,
    detail: DetailScreen?
) {
    // Logs the point and the detail screen on every recomposition of this section.
    Timber.d("$p, $detail")
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            bottom = 16.dp
        )
    ) {
        pointHeader(isNote)
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            routeLabel(
                name = p.routeName,
                lineColor = p.lineColor,
                lineIcon = p.lineIcon
            )
            Spacer(Modifier.width(6.dp))
            // Time and distance are joined by the common_dot string resource into one Text, in
            // that order.
            Text(
                text = "${p.timeText}${stringResource(R.string.common_dot)}${p.distanceText}",
                style = MaterialTheme.typography.routeInfoStyle()
            )
        }
        val description = p.description
        if (description != null) {
            Spacer(Modifier.height(4.dp))
            subText(description)
        }
        val note = p.note
        if (note != null) {
            Spacer(Modifier.height(4.dp))
            noteText(note)
        }
        if (p.showDetailButton) {
            Spacer(Modifier.height(16.dp))
            // The click lambda is remembered with detail and p as keys, so detailButton gets a new
            // instance only when one of them changes. When detail is null, a click does nothing.
            val onClick = remember(detail, p) { { detail?.onClickPoint(p) } }
            detailButton(p, onClick)
        }
        val fare = p.totalFare
        val fareTitle = fare?.extraDetails?.title
        // Fare details appear only when extraDetails has a title. If items are present,
        // extraFareDetails draws them. If items is null, the elvis falls through to a plain title
        // Text in the sub-text color. let yields a non-null Unit, so the Text runs only when items
        // is null.
        if (fareTitle != null) {
            val fareItems = fare?.extraDetails?.items
            fareItems?.let { extraFareDetails(p, detail, fareTitle, it) }
                ?: Text(
                    text = fareTitle,
                    color = MaterialTheme.colorScheme.subTextColor(),
                    style = MaterialTheme.typography.fareNoteStyle()
                )
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
fun subText(
    desText: String
) {
    // Shows the description in the typography's i style, with no color override.
    Text(
        text = desText,
        style = MaterialTheme.typography.i
    )
}
