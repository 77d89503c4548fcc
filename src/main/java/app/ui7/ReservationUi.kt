/*
 * Displays reservation detail entries as a list, with a layout for a single entry that shows an
 * image beside two lines of text. ReservationInfoContent collects the view model's infos flow as
 * state and passes the current list to ReservationList. ReservationList wraps the list and the
 * click callback in a LazyListContent and draws it with ComposeSurfaceHelpers.drawSurface.
 */
package app.ui7

import app.action.LazyListContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.cursorArgb
import common.primaryCaptionStyle
import common.transparentArgb
import common.warningDefault
import zallato.`fun`.myroute.data.entity.route.Point
import app.route.search.ReservationInfoViewModel

@Composable
fun ReservationInfoContent(
    viewModel: ReservationInfoViewModel,
    onClick: (Point.ResrvDetailInfo) -> Unit,
) {
    // Each new emission from infos triggers recomposition, so the list shown is always the latest
    // value.
    val data by viewModel.infos.collectAsState()

    ReservationList(
        data = data,
        onClick = onClick,
    )
}

@Composable
fun ReservationItem(
    info: Point.ResrvDetailInfo,
    modifier: Modifier,
) {
    // The caller's modifier comes first in the chain, so anything it adds, such as click handling,
    // wraps the row's background and padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExternalSiteInfo(model = "${info.imageUrl}")

        Spacer(Modifier.width(12.dp))

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            // A missing title or company name renders as an empty string, which keeps both text
            // rows and the 2dp gap in place.
            Text(
                text = info.resrvPageTitle ?: "",
                color = MaterialTheme.colors.transparentArgb,
                style = MaterialTheme.typography.warningDefault,
            )

            Spacer(Modifier.height(2.dp))

            Text(
                text = info.bizCompanyName ?: "",
                color = MaterialTheme.colors.cursorArgb,
                style = MaterialTheme.typography.primaryCaptionStyle,
            )
        }
    }
}

@Composable
fun ReservationList(
    data: List<Point.ResrvDetailInfo>,
    onClick: (Point.ResrvDetailInfo) -> Unit,
) {
    val listContent =
        remember(data, onClick) {
            LazyListContent(3, data, onClick)
        }
    ComposeSurfaceHelpers.drawSurface(content = listContent)
}
