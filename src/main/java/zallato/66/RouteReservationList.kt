/*
 * Reads reservation entries from a StateFlow and lays them out as a horizontally scrolling lazy
 * row of fixed-width cards. Each card only forwards its own entry to the callback.
 */
package zallato.`66`

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse.Point.ResrvDetailInfo

/** The route section's reservation entries as a row of cards (company, page title, description); a tapped card's entry goes to [onClickReservationQr]. */
@Composable
fun RouteReservationList(list: StateFlow<List<ResrvDetailInfo>>, onClickReservationQr: (ResrvDetailInfo) -> Unit) {
    // Each new list from the flow recomposes the row.
    val entries by list.collectAsState()
    LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // No key is given, so items are tracked by position in the list.
        items(entries) { info ->
            Card(Modifier.width(240.dp).clickable { onClickReservationQr(info) }) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Null fields show as empty text, so each card keeps the same three texts in
                    // the same order.
                    Text(info.bizCompanyName.orEmpty(), style = MaterialTheme.typography.labelMedium)
                    Text(info.resrvPageTitle.orEmpty(), style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
                    Text(info.resrvPageDescription.orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
