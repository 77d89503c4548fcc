/*
 * Shows the spot header, preferring the server's place information over the place handed in, field
 * by field. Until spotMapper emits, the starting SpotDetail has no article. Every field therefore
 * comes from spotHolder.spot until the first emission.
 */
package zallato.`fun`.myroute.view.fragment.spot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.contents.viewmodel.SpotDetail
import app.contents.viewmodel.SpotDetailViewModel

/**
 * The spot detail's header as SpotDetailFragment shows it: the place handed in, with what the server answered for it
 * (name, address, phone, opening hours, site, rating and distance).
 */
@Composable
fun SpotDetailContent(viewModel: SpotDetailViewModel = viewModel()) {
    // The starting value is used only until spotMapper's first emission.
    val detail by viewModel.spotMapper.collectAsState(SpotDetail(null, viewModel.spotHolder.spot))
    val place = detail.placeInfo
    val info = detail.article?.googleMapInfo
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Uses the server's name if there is one, otherwise the name handed in, otherwise empty
        // text.
        Text(info?.name ?: place.name.orEmpty(), style = MaterialTheme.typography.h6)
        // Each line takes the server's value when it is not null, otherwise the local one. A
        // rating gains a star prefix, so a rating of 4.2 shows as "★ 4.2". Null and empty lines
        // are dropped, so the !! only sees non-null strings.
        listOf(
            info?.formattedAddress ?: place.address,
            info?.formattedPhoneNumber ?: place.tel,
            info?.weekdayText ?: place.businessHour,
            info?.website ?: place.facilityUrl,
            (info?.rating ?: place.rating)?.let { "★ $it" },
            info?.distance ?: place.distance,
        ).filterNot { it.isNullOrEmpty() }.forEach { Text(it!!, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.body2) }
    }
}
