/*
 * Renders a list of spot entries as a lazily laid-out column, each row showing an image, an
 * optional title, description and distance, with a divider after every row except the last. A
 * separate function assembles a data store from file-backed storage, one migration initializer and
 * a corruption handler.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import components.AppDivider
import app.peltaria.SpotListItem
import theme.dividerColor
import theme.screenBackground
import java.io.File

@Composable private fun ListContent(list: List<SpotListItem>, function: (SpotListItem) -> Unit) {
    LazyColumn {
        // lastIndex is list.size - 1, so with three items indexes 0 and 1 pass true as
        // isMovableSpot and index 2 passes false; an empty list renders no rows.
        itemsIndexed(list) { index, item ->
            ItemDetails(item, index < list.lastIndex, function)
        }
    }
}

@Composable private fun ItemDetails(item: SpotListItem, isMovableSpot: Boolean, onMove: (SpotListItem) -> Unit) {
    Column(
        modifier = ve.v0_2.b(Modifier, { onMove(item) }, false, 3)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.screenBackground, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpotImage(Modifier.size(90.dp, 60.dp), item.imageUrl, 0, 0, 0, null)
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)) {
                item.title?.let {
                    SpotTitle(it)
                }

                item.desc?.let { SpotDescription(it) }
                val distance = item.distance
                // isNullOrEmpty also skips an empty distance string, while title and description
                // above are checked only for null, so an empty title or description still renders.
                if (!distance.isNullOrEmpty()) {
                    SpotDistance(text = distance)
                }
            }
        }
        // Divider below the entry
        if(isMovableSpot) {
            AppDivider(thickness = 1.dp, startIndent = 16.dp, color = MaterialTheme.colorScheme.dividerColor)
        }
    }
}

/**
 * Builds a data store on file storage; without a handler the default corruption handler is used.
 */
fun createDataStore(
    serializer: s6.a1_2,
    handler: n3.j_2?,
    migrations: List<*>,
    scope: hp.a_2,
    produceFile: () -> File
): s6.c0_2 {
    val storage = s6.h0_2(serializer, s6.g0_2.d, produceFile)
    // A null handler falls back to the value from lh.l(7); a handler that is passed in is used as
    // is.
    val corruptionHandler: s6.b_2 = handler ?: lh.l(7)
    // All migrations go into one initializer, so the store always receives a single-element
    // initializer list, whatever the migration count.
    val initializers = listOf(s30.u0_2(migrations, null, 16))
    return s6.c0_2(storage, initializers, corruptionHandler, scope)
}
