package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.myroute.async.LinkDetailUiModel
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import myroute.data.DestinationInfo
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

// The my-station screens' composables that their fragments call and no file holds, written from their callers.

/** The app's theme, as the my-station screens take it. */
@Composable
fun MyStation2Theme(content: @Composable () -> Unit) = AppTheme(content)

/** The link detail's bar: the back button and the screen's title. */
@Composable
fun Header(onClickBack: () -> Unit, modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.mystation_link_detail_title)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
            }
        },
    )
}

/**
 * The lines that stop at the station, each with the directions it runs in; a direction's tap picks it
 * ([onDestinationClick]). [selectedPosition] is the row shown as picked (none when no row has it).
 */
@Composable
fun FacilityDetail(
    stationPair: State<LinkDetailUiModel?>,
    selectedPosition: Int,
    onDestinationClick: (LinkDetail, DestinationInfo) -> Unit = { _, _ -> },
) {
    val state = stationPair.value ?: return
    Column(Modifier.fillMaxSize()) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for (item in state.linkDetails) {
                Text(
                    item.link.linkName,
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                )
                item.link.destinations.forEachIndexed { index, destination ->
                    Text(
                        stringResource(R.string.my_station_link_destination, destination.name.orEmpty(), item.link.linkName),
                        Modifier.fillMaxWidth().clickable { onDestinationClick(item.link, destination) }.padding(16.dp),
                        fontWeight = if (index == selectedPosition) FontWeight.Bold else null,
                    )
                    Divider()
                }
            }
        }
    }
}
