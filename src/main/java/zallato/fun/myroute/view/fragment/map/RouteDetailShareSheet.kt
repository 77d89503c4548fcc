/*
 * Shows a row of share buttons, one per BottomSheetItem, each disabled until the view model's
 * route has loaded. A tap builds an intent from the route with shareIntent and starts it. The
 * calendar item is recognised by its text resource; every other item shares plain text through a
 * chooser.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.RouteDetail
import app.route.search.RouteSearchViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem

/**
 * The route detail's share row (written from RouteDetailFragment's call): one button per item; adding to the
 * calendar inserts the loaded route as an event (its title, times and points), sharing sends the same text.
 */
@Composable
fun RouteDetailShareSheet(items: List<BottomSheetItem>, viewModel: RouteSearchViewModel) {
    val route by viewModel.locationState.collectAsState()
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        for (item in items) {
            // The route is read again inside the click because the state may have changed since
            // composition; enabled already blocks taps while it is null.
            TextButton(enabled = route != null, onClick = { route?.let { context.startActivity(shareIntent(context, item, it)) } }) {
                Image(painterResource(item.icon), null)
                Text(stringResource(item.text), Modifier.padding(start = 4.dp))
            }
        }
    }
}

private fun shareIntent(context: Context, item: BottomSheetItem, route: RouteDetail): Intent {
    val points = route.pointList.orEmpty()
    // The title takes the first and last point names, and gets empty names when the route has no
    // points.
    val title = context.getString(
        R.string.route_detail_share_calendar_event_description_title,
        points.firstOrNull()?.pointName.orEmpty(),
        points.lastOrNull()?.pointName.orEmpty()
    )
    // One line per point, its name then its transport name, with missing parts dropped; a point
    // with neither gives an empty line.
    val text = points.joinToString("\n") { listOfNotNull(it.pointName, it.trsName).joinToString(" ") }
    // The branch is chosen by comparing the item's text resource id, so any other item falls
    // through to sharing.
    val intent = if (item.text == R.string.route_detail_share_sheet_add_to_calendar) {
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, text)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, route.depDt?.toInstant()?.toEpochMilli())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, route.desDt?.toInstant()?.toEpochMilli())
    } else {
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$title\n$text"), title)
    }
    // The new-task flag lets startActivity work when the composition's context is not an activity.
    return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
