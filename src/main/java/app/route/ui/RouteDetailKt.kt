/*
 * Renders the detail block for a route point on a park-and-ride route: the offset-location note,
 * the waypoint row, an optional park-and-ride button and the fare's extra-details text. The
 * button's click handler is a FacilityParcelCreator kept across recompositions. The extra text is
 * drawn plainly, or handed to PointExtraDetails when it carries a replace list.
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
import app.route.RouteDetail
import app.route.RoutePoint
import app.mystation.ui.DetailScreen
import app.mystation.ui.RouteDetailComposables
import app.compose2.RouteDetailComponents
import app.log.Logger
import app.ui8.cursorArgb
import app.ui8.primaryBodyStyle

@Composable
fun RouteDetailContent(routeDetail: RouteDetail, point: RoutePoint,showNote: Boolean, screen: DetailScreen?) {
    Logger.D("$point $screen")
    Column(){
        RouteDetailComponents.showOffsetLocationNote(showNote = showNote)
        RouteDetailComponents.showWaypointItem(point, null, screen)
        // Only park-and-ride routes get a button. Fringe parking also needs a non-empty frAreaId
        // on the point and passes type 0, while other park-and-ride routes always get one with
        // type 1.
        if (routeDetail.isParkAndRide) {
            if(routeDetail.isFringeParking) {
                if (!point.frAreaId.isNullOrEmpty()){
                    // Remembered per screen, detail and point, so recomposition reuses the same
                    // handler instead of building a new one on each pass.
                    val action = remember(screen, routeDetail, point) {
                        FacilityParcelCreator(
                            screen = screen,
                            routeDetail = routeDetail,
                            point = point,
                            type = 0)
                    }
                    RouteDetailComposables.ParkAndRideButton(routeDetail = routeDetail, point = point,onClick = action)
                    Spacer(Modifier.height(8.dp))
                }
            } else {
                val action = remember(screen, routeDetail, point) {
                    FacilityParcelCreator(
                        screen = screen,
                        routeDetail = routeDetail,
                        point = point,
                        type = 1)
                }
                RouteDetailComposables.ParkAndRideButton(routeDetail = routeDetail, point = point,onClick = action)
                Spacer(Modifier.height(8.dp))
            }
        }
        // Both lookups go through the same nullable chain, so replaceList is null whenever any
        // link is missing, and plain text is drawn then.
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
