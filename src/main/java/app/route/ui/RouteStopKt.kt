/*
 * Draws a stop on the route: the offset-location note and waypoint row, a ticket button when the
 * point has a reservation URL, and the fare's extra-details text. That text is drawn plainly, or
 * through PointExtraDetails when a replace list is present.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.RoutePoint
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailComposables
import app.compose2.RouteDetailAction
import app.compose2.RouteDetailComponents
import app.log.Logger
import app.ui8.cursorArgb
import app.ui8.primaryBodyStyle

@Composable
fun RouteStopItem(point: RoutePoint,showNote: Boolean,screen: DetailScreen?) {
    Logger.D("$point $screen")
    Column(
    ) {
        RouteDetailComponents.showOffsetLocationNote(showNote = showNote)
        RouteDetailComponents.showWaypointItem(point, null, screen)
        // Only the null check gates the button. Its RouteDetailAction of type 4 is remembered per
        // screen and point, so recomposition keeps the same handler.
        if (point.resrvUrl != null) {
            val action = remember(screen, point) {
                RouteDetailAction(screen = screen, point = point, type = 4)
            }
            RouteDetailComposables.TicketButton(point = point, onClick = action)
            Spacer(Modifier.height(8.dp))
        }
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
            // The 20dp spacer follows the text only when extra text exists, so stops without it
            // end right after the button or the waypoint row.
            Spacer(Modifier.height(20.dp))
        }
    }

}
