/*
 * Builds a route's waypoint item: a header row with a transport icon and name, then the
 * destination, an optional warning, an optional buy button and optional fare text. Each optional
 * piece is skipped when its source value on RoutePoint is null. The private helpers return without
 * emitting anything on null input. Warnings and fare text both go through showExtraDetails, which
 * takes a label and a replace list. Fare text falls back to a plain Text when the list or the
 * screen is missing.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.firebase.perf.metrics.h_2
import app.mystation.ui.DetailScreen
import detail.TicketButton
import app.route.RoutePoint
import app.compose2.RouteDetailAction
import routeparts.showOffsetLocationNote
import routeparts.showTransportIcon
import theme.primaryBodyStyle
import theme.subTextColor
import theme.warningDefault
import java.time.OffsetDateTime

// Sample times
private val sampleStartTime: OffsetDateTime = OffsetDateTime.parse("2023-06-08T14:10+09:00")
private val sampleEndTime: OffsetDateTime = OffsetDateTime.parse("2023-06-08T14:15+09:00")

/**
 * 経路表示の経由地アイテム
 */
@Composable
fun showPointItem(
    p: RoutePoint,
    showLocationNote: Boolean,
    detailScreen: DetailScreen?
) {
    // Debug logging hook
    p.toString()
    detailScreen.toString()
    h_2.D()
    // Start, top and bottom get 16 dp, but the end has no padding.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        showOffsetLocationNote(showLocationNote)
        // ポイントアイテムの上段
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 交通手段アイコン
            showTransportIcon(
                iconName = p.trsIconNm,
                trsType = p.trsType,
                trsColor = p.trsColor
            )
            Spacer(Modifier.width(6.dp))
            // The transport name is drawn in the warningDefault text style, not in the style used
            // for the destination label.
            showSubtitle(p.trsName)
        }
        Spacer(Modifier.height(3.dp))
        showLabel(p.destination)
        showWarning(p, detailScreen)
        // Either an identified ticket or the ability to reserve is enough to show the buy button.
        if (p.ticketIdentified != null || p.canResrv) {
            Spacer(Modifier.height(16.dp))
            TicketButton(p) {
                // This button reports the BUY action, while the point card's button reports
                // FOLLOW.
                RouteDetailAction(detailScreen, p, Actions.BUY)
            }
            Spacer(Modifier.height(4.dp))
        }
        val extraDetails = p.totalFare?.getExtraDetails()
        val extraDetailsStr = extraDetails?.getText()
        // Null text skips the whole block, including its trailing 4 dp spacer.
        if (extraDetailsStr != null) {
            val replaceList = p.totalFare?.getExtraDetails()?.getReplaceList()
            // Both the replace list and a non-null screen are required. If either is missing, no
            // substitution happens and the raw text is shown.
            if (replaceList != null && detailScreen != null) {
                showExtraDetails(
                    p, detailScreen, extraDetailsStr,
                    replaceList
                )
            } else {
                Text(
                    text = extraDetailsStr,
                    color = subTextColor(MaterialTheme.colorScheme),
                    style = primaryBodyStyle(MaterialTheme.typography)
                )
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
private fun showLabel(label: String?) {
    // A null label emits nothing, so no empty Text takes up space.
    if (label == null) return
    Text(label, style = MaterialTheme.typography.i)
}

@Composable
private fun showSubtitle(subtitle: String?) {
    if (subtitle == null) return
    Text(subtitle, style = warningDefault(MaterialTheme.typography))
}

@Composable
private fun showWarning(routePoint: RoutePoint, detailScreen: DetailScreen?) {
    // Without a warning, the 16 dp gap is not emitted either, because the spacer is only drawn
    // together with the warning.
    routePoint.warning?.let {
        Spacer(Modifier.height(16.dp))
        // Unlike the fare path, this call passes detailScreen even when it is null.
        showExtraDetails(
            routePoint, detailScreen, it.getLabel(),
            it.getLabelReplaceList()
        )
    }
}
