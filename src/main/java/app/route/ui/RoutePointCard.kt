/*
 * Renders the compact card for one route point on the route detail screen, stacked in a column. It
 * shows the offset note, an optional heading from the point's label, and a full-width header row.
 * That row holds the point header plus either a centred waypoint marker or a distance line,
 * depending on the point type. An optional ticket label and button follow, then the same fare
 * section logic as the detailed card. Ticket clicks forward the point to the nullable screen.
 */
package app.route.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.RouteDetailComponents
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailComposables
import jp.co.toyota.myroute.R
import model.RoutePoint
import theme.fareLabel
import theme.mobilityText
import theme.pointHeading
import theme.subtleText
import timber.log.Timber

/**
 * 経路詳細画面の行動ポイントカード表示。
 */
object RoutePointCard {

    /**
     * 行動ポイントカード表示。
     */
    @Composable
    fun showPointCard(
        point: RoutePoint,
        showOffsetNote: Boolean,
        screen: DetailScreen?
    ) {
        Timber.d("$point $screen")
        Column {
            // The flag goes straight to the shared offset-note composable.
            RouteDetailComponents.showOffsetNote(showOffsetNote)

            val commuterLabel = point.label
            val totalFare = point.totalFare
            // The heading and the 16 dp gap above it appear only when the point has a label.
            if (commuterLabel != null) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = commuterLabel,
                    style = MaterialTheme.typography.pointHeading
                )
            }

            // メインコンテンツ
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RouteDetailComponents.pointHeader(point.mobilityAttributes, stopName = point.stopName, time = point.time)
                Spacer(Modifier.width(6.dp))
                // pointType が "0" のときは経由地ラベル、それ以外は距離を表示
                if (point.pointType == "0") {
                    // The fixed 275 dp by 18 dp box centres the waypoint text regardless of the
                    // remaining row width.
                    Box(modifier = Modifier.width(275.dp).height(18.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = "─ ${stringResource(R.string.route_edit_waypoint)} ─",
                            color = MaterialTheme.colorScheme.subtleText,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                } else {
                    // A null distance is formatted as an empty string into the distance resource
                    // rather than hiding the line.
                    Text(
                        text = stringResource(R.string.route_detail_point_mobility_ondemand_bus_distance, point.distance ?: ""),
                        modifier = Modifier.height(21.dp),
                        color = MaterialTheme.colorScheme.mobilityText,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // The weighted spacer absorbs leftover width in the full-width row, keeping the
                // header content packed to the start.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Whenever a ticket is set, the ticket label must be non-null, because the non-null
            // assertion throws otherwise.
            if (point.ticket != null) {
                Text(
                    text = point.ticketLabel!!,
                    color = MaterialTheme.colorScheme.subtleText,
                    style = MaterialTheme.typography.fareLabel
                )
                Spacer(Modifier.height(16.dp))
                RouteDetailComposables.ticketButton(point) { screen?.onTicketClick(point) }
                Spacer(Modifier.height(16.dp))
            }

            // Same rule as the detailed card: items present go to the benefit controller,
            // otherwise the text shows as a plain label.
            val fareText = totalFare?.extraDetails?.text
            if (fareText != null) {
                val fareDetails = totalFare?.extraDetails?.items
                if (fareDetails != null) {
                    BenefitReserveController.show(point, screen, fareText, fareDetails)
                } else {
                    Text(
                        text = fareText,
                        color = MaterialTheme.colorScheme.subtleText,
                        style = MaterialTheme.typography.fareLabel
                    )
                }
                // This card uses a 20 dp trailing gap after the fare section where the detailed
                // card uses 2 dp.
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
