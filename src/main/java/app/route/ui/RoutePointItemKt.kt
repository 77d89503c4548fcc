/*
 * Draws one stop of a route detail as a vertical column: a time note, a walking-direction row when
 * the point has a direction, a row with the transport content, the walking distance and a round
 * map button, and a park-and-ride button in some cases. All text, icons and conditions come from
 * the given RouteDetail and RoutePoint. User actions are not handled here but passed to the
 * GaldeBexStatus: map taps call onMapClick with the point, and park-and-ride taps call
 * onParkAndRideClick with the route and the point.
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import da0.DebugLog
import app.compose2.PointTimeNote
import app.compose2.ScopedContent
import jp.co.toyota.myroute.R
import app.mystation.ui.GaldeBexStatus
import app.mystation.ui.ParkAndRideButton
import app.ui.compose5.ClickDebouncer
import app.route.Direction
import app.route.RouteDetail
import app.route.RoutePoint
import app.banner.TransportType
import app.ui7.formatDistance
import app.ui8.directionIconColor
import app.ui8.mapButtonColor
import app.ui8.pointTextColor

@Composable
fun RoutePointRow(
  routeDetail: RouteDetail,
  point: RoutePoint,
  showOffsetNote: Boolean,
  status: GaldeBexStatus,
) {
  DebugLog.logger.D("point=$point, status=$status")
  // Recomputed only when point.distance changes. A null or non-numeric distance string reaches
  // formatDistance as a null Double.
  val distanceText = remember(point.distance) { point.distance?.toDoubleOrNull().formatDistance() }

  Column {
    PointTimeNote(showOffsetNote)

    val direction = point.direction

    // The whole direction row, with its 12dp top padding, is left out when the point has no
    // direction.
    if (direction != null) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .fillMaxWidth()
          .height(36.dp)
          .padding(top = 12.dp),
      ) {
        // Used as an expression with no else branch, so this when must cover every Direction value
        // to compile. A new Direction value needs its own icon and label pair here.
        val directionResources = when (direction) {
          Direction.FORWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_forward,
            labelResId = R.string.route_detail_point_walk_direction_forward,
          )

          Direction.RIGHT_FORWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_right_forward,
            labelResId = R.string.route_detail_point_walk_direction_right_forward,
          )

          Direction.RIGHT -> ApiRepository(
            iconResId = R.drawable.walk_direction_right,
            labelResId = R.string.route_detail_point_walk_direction_right,
          )

          Direction.RIGHT_BACKWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_right_backward,
            labelResId = R.string.route_detail_point_walk_direction_right_backward,
          )

          Direction.BACKWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_backward,
            labelResId = R.string.route_detail_point_walk_direction_backward,
          )

          Direction.LEFT_BACKWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_left_backward,
            labelResId = R.string.route_detail_point_walk_direction_left_backward,
          )

          Direction.LEFT -> ApiRepository(
            iconResId = R.drawable.walk_direction_left,
            labelResId = R.string.route_detail_point_walk_direction_left,
          )

          Direction.LEFT_FORWARD -> ApiRepository(
            iconResId = R.drawable.walk_direction_left_forward,
            labelResId = R.string.route_detail_point_walk_direction_left_forward,
          )
        }

        Icon(
          painter = painterResource(directionResources.iconResId),
          contentDescription = "",
          modifier = Modifier.size(24.dp),
          tint = MaterialTheme.colorScheme.directionIconColor,
        )

        Spacer(Modifier.width(6.dp))

        // The localized direction label is passed as the format argument of the exit-direction
        // prefix string.
        Text(
          text = stringResource(
            id = R.string.route_detail_point_exit_direction_prefix,
            formatArgs = arrayOf(stringResource(directionResources.labelResId)),
          ),
          modifier = Modifier
            .fillMaxWidth()
            .height(21.dp),
          color = MaterialTheme.colorScheme.pointTextColor,
          style = MaterialTheme.typography.i,
        )

        Spacer(Modifier.weight(1f))
      }
    }

    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),
    ) {
      val trsType = point.trsType

      // Barrier-free segments are shown like walking segments.
      ScopedContent(
        location = point.pointName,
        modelCode = if (trsType == TransportType.BARRIER_FREE) TransportType.WALK else trsType,
        platform = point.platform,
      )

      Spacer(Modifier.width(6.dp))

      // A formatted distance of "0" falls back to the point's own label.
      val formattedDistance = (if (distanceText == "0") null else distanceText) ?: point.distanceLabel

      // If the distance falls back to distanceLabel and that is also null, an empty string is
      // formatted into the walk-distance text. For example, distanceText "0" with a null
      // distanceLabel gives "".
      Text(
        text = stringResource(
          id = R.string.route_detail_point_walk_distance,
          formatArgs = arrayOf(formattedDistance ?: ""),
        ),
        modifier = Modifier.height(21.dp),
        color = MaterialTheme.colorScheme.pointTextColor,
        style = MaterialTheme.typography.i,
      )

      Spacer(Modifier.weight(1f))

      // Holds the newest lambda, so the debouncer below, which is created only once, still calls
      // onMapClick with the current status and point after recomposition.
      val currentOnMapClick = rememberUpdatedState { status.onMapClick(point) }
      // Remembered without keys, so the same debouncer instance lives across recompositions and
      // keeps its own click state.
      val debouncer = remember { ClickDebouncer { currentOnMapClick.value() } }

      // The border is drawn before the clip, and clickable comes after the clip, so the tap area
      // follows the circle; the padding sits inside the clickable area around the icon.
      Box(
        modifier = Modifier
          .border(1.dp, MaterialTheme.colorScheme.mapButtonColor, CircleShape)
          .clip(CircleShape)
          .clickable(onClick = debouncer::onClick)
          .padding(5.dp),
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_common_map),
          contentDescription = "",
          tint = MaterialTheme.colorScheme.mapButtonColor,
        )
      }
    }

    // The park-and-ride button appears only on park-and-ride routes, and only at a point whose
    // previous point is a car leg with a parking URL.
    if (routeDetail.isParkAndRide) {
      val prevPoint = point.prevPoint

      if (prevPoint?.trsType == TransportType.CAR && prevPoint?.prParkingUrl != null) {
        ParkAndRideButton(
          routeDetail = routeDetail,
          point = point,
          onURIClick = {
            status.onParkAndRideClick(routeDetail, point)
          },
        )
        // This gap is added only together with the button, so routes without one get no extra
        // space at the bottom.
        Spacer(Modifier.height(8.dp))
      }
    }
  }
}
