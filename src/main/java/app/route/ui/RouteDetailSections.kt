/*
 * Builds the detailed card for one route point on the route detail screen as a single padded
 * column. The column shows, in order: the offset note, an optional stop-list link, and a header
 * row with icon, name, time and a composed info line. Below that come optional detour and
 * rail-crossing notes, then the point's items, an optional ticket button and the fare section.
 * Click handlers forward the point to the nullable screen, so with no screen the links and buttons
 * render but do nothing. The note and label helpers differ only in the colour they pass to the
 * shared label composable.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.RouteDetailComponents
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailComposables
import app.mystation.ui.RouteDetailUi
import jp.co.toyota.myroute.R
import model.RoutePoint
import theme.fareLabel
import theme.labelText
import theme.noteText
import theme.pointLine
import theme.subtleText
import timber.log.Timber

/**
 * 経路詳細画面の行動ポイント詳細カード・ラベル・ノート。
 */
object RouteDetailSections {

    /**
     * 行動ポイント詳細カード表示。
     */
    @Composable
    fun showPointDetails(
        p: RoutePoint,
        showCommuterInfo: Boolean,
        items: List<*>?,
        screen: DetailScreen?
    ) {
        // Logs the point and screen at debug level on every composition of this card.
        Timber.d("$p $screen")
        Column(
            modifier = Modifier.padding(start = 16.dp, bottom = 18.dp)
        ) {
            // The offset note call is made unconditionally; the flag is handed through and the
            // callee decides what to show for it.
            RouteDetailComponents.showOffsetNote(showCommuterInfo)
            Spacer(Modifier.height(12.dp))

            val stopList = p.stopList
            val totalFare = p.totalFare

            // The stop-list link and its 12 dp gap appear only when the point carries a stop list.
            if (stopList != null) {
                RouteDetailComposables.actionLink { screen?.onStopListClick(p) }
                Spacer(Modifier.height(12.dp))
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // アイコン + 名前 + 時刻
                RouteDetailComponents.pointHeader(p.mobilityAttributes, stopName = p.stopName, time = p.time)
                Spacer(Modifier.width(4.dp))
                // Joins label and sub-label with a space, then the common dot resource, then info
                // and its suffix with no separators.
                Text(
                    text = "${p.label} ${p.subLabel}${stringResource(R.string.common_dot)}${p.info}${p.infoSuffix}",
                    style = MaterialTheme.typography.pointLine
                )
            }

            // 但し書き / 注記ラベル + 注意書き
            val detourNote = p.detourNote
            val railCrossingNote = p.railCrossingNote
            // The note row and its 4 dp top gap are skipped entirely when both notes are null, so
            // no empty row takes space.
            if (detourNote != null || railCrossingNote != null) {
                Spacer(Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (detourNote != null) {
                        showNote(detourNote)
                    }
                    if (railCrossingNote != null) {
                        // This 4 dp gap is added before the rail-crossing label whether or not a
                        // detour note precedes it.
                        Spacer(Modifier.width(4.dp))
                        showLabel(railCrossingNote)
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // Items and screen are passed straight through; this card does not inspect them.
            RoutePointItems.show(p, items, screen)

            // The ticket button is framed by 12 dp above and 2 dp below only when the point
            // reports a ticket is available.
            if (p.ticketAvailable) {
                Spacer(Modifier.height(12.dp))
                RouteDetailComposables.ticketButton(p) { screen?.onTicketClick(p) }
                Spacer(Modifier.height(2.dp))
            }

            // A null total fare, missing extra details or missing text all mean no fare section is
            // shown.
            val fareText = totalFare?.extraDetails?.text
            if (fareText != null) {
                // When detail items exist, the benefit controller renders the fare text with them;
                // otherwise the text is shown as a plain subtle label.
                val fareDetails = totalFare?.extraDetails?.items
                if (fareDetails != null) {
                    BenefitReserveController.show(p, screen, fareText, fareDetails)
                } else {
                    Text(
                        text = fareText,
                        color = MaterialTheme.colorScheme.subtleText,
                        style = MaterialTheme.typography.fareLabel
                    )
                }
                Spacer(Modifier.height(2.dp))
            }
        }
    }

    @Composable
    private fun showNote(info: String) {
        // Same call as the label helper except for the note colour; no extra parameter is passed.
        RouteDetailUi.label(info, MaterialTheme.colorScheme.noteText, null, MaterialTheme.typography.displaySmall)
    }

    @Composable
    private fun showLabel(info: String) {
        RouteDetailUi.label(info, MaterialTheme.colorScheme.labelText, null, MaterialTheme.typography.displaySmall)
    }
}
