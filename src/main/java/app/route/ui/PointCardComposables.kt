/*
 * Renders one route point as a card with a location note, the waypoint row, an optional ticket
 * button and an optional block of extra fare text. The fare text goes through showExtraDetails
 * only when both a replace list and a detail screen exist. Otherwise it falls back to a plain
 * styled Text. The ticket button shows only when the point has a non-empty taxi list and no dialog
 * message.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.firebase.perf.metrics.h_2
import app.mystation.ui.DetailScreen
import detail.TicketButton
import app.route.RoutePoint
import app.compose2.RouteDetailAction
import routeparts.showOffsetLocationNote
import routeparts.showWaypointItem
import theme.primaryBodyStyle
import theme.subTextColor

@Composable
fun showPointCard(
    point: RoutePoint,
    showLocationNote: Boolean,
    detailScreen: DetailScreen?
) {
    // Debug logging hook
    point.toString()
    detailScreen.toString()
    h_2.D()
    Column {
        showOffsetLocationNote(showLocationNote)
        showWaypointItem(point, null, detailScreen)
        val extraDetails = point.totalFare?.getExtraDetails()
        val extraDetailsStr = extraDetails?.getText()
        val taxiList = point.availableTaxi?.availableTaxiList
        // A dialog message hides the button even when taxis are listed. A null availableTaxi makes
        // the list null, which also hides it.
        val isTaxiNotAvailable = taxiList.isNullOrEmpty() || point.availableTaxi?.dialogMsg != null
        if (!isTaxiNotAvailable){
            TicketButton(point) {
                // Tapping the button reports the FOLLOW action for this point to
                // RouteDetailAction, and the screen is passed even when it is null.
                RouteDetailAction(detailScreen, point, Actions.FOLLOW)
            }
            Spacer(Modifier.height(8.dp))
        }
        if (extraDetailsStr != null) {
            // The replace list comes from a separate getExtraDetails call, not from the
            // extraDetails value that gave the text.
            val replaceList = point.totalFare?.getExtraDetails()?.getReplaceList()
            if (replaceList != null && detailScreen != null) {
                showExtraDetails(
                    point, detailScreen,
                    extraDetailsStr, replaceList
                )
            } else {
                Text(
                    text = extraDetailsStr,
                    color = subTextColor(MaterialTheme.colorScheme),
                    style = primaryBodyStyle(MaterialTheme.typography)
                )
            }
            // The 20 dp gap follows only the fare block, so a card without fare text ends right
            // after the button or the waypoint row.
            Spacer(Modifier.height(20.dp))
        }
    }
}
