/*
 * Shows a stop's bus lines in Compose inside a view-binding fragment and turns a tapped direction
 * into navigation to the bus route map. The lines come from SpotDetailViewModel's stationInfoList
 * and the stop's name from its spotName. The coordinates and node id needed for the route map come
 * from the navigation arguments instead. BusOperationContent only renders and reports taps through
 * its two callbacks, while the fragment owns all navigation.
 */
package zallato.`fun`.myroute.view.fragment.mystation

import android.os.Bundle
import android.view.View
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.handler.ActionMyStationLinkDetailFragmentToBusRouteFragment
import app.fragment.handler.InflaterFunction
import app.fragment.handler.MyStationLinkDetailBusOperationFragmentArgs
import app.ui8.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import myroute.data.DestinationInfo
import spotdetail.SpotDetailViewModel
import ui.binding.FragmentMystationLinkDetailBusOperationBinding
import viewbinding.ViewBindingFragment
import zallato.`fun`.myroute.data.entity.map.StationInfo
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

/**
 * The bus operation screen of a station link (navigation node linkDetailBusOperationFragment),
 * over the layout InflaterFunction inflates, with the node's arguments: the bus stop's lines, each
 * with its directions; a direction opens the bus route map of that line from this stop.
 */
@AndroidEntryPoint
class MyStationLinkDetailBusOperationFragment :
    ViewBindingFragment<FragmentMystationLinkDetailBusOperationBinding>(InflaterFunction.INSTANCE) {

    /**
     * Read from the fragment's argument bundle at first access, which here is inside
     * onDestinationClick.
     */
    val args: MyStationLinkDetailBusOperationFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so it lives as long as the fragment and not just its view.
     */
    val viewModel: SpotDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the inflated layout has no busOperationContent view.
        view.requireViewById<ComposeView>(R.id.busOperationContent).setContent {
            // Collected inside setContent so the list recomposes on each emission; null means the
            // lines are not loaded yet.
            val lines = viewModel.stationInfoList.collectAsState()
            AppTheme {
                // Back pops this fragment; taps on a direction are passed by reference to
                // onDestinationClick.
                BusOperationContent(viewModel.spotName, lines.value, { findNavController().popBackStack() }, ::onDestinationClick)
            }
        }
    }

    /** The bus route map of the line toward the destination, from this stop. */
    fun onDestinationClick(line: StationInfo, destination: DestinationInfo) {
        // The stop's coordinates and node id come from the arguments, while the direction and the
        // operating company come from the tapped row; both ids are sent as strings.
        val options = BusRouteMapOptions.OperationStatusOptions(
            args.spotLat, args.spotLng, args.nodeId, destination.id.toString(), line.companyId.toString(),
        )
        // Opens the route map for that line, going toward the chosen destination from this stop.
        findNavController().navigate(ActionMyStationLinkDetailFragmentToBusRouteFragment(options))
    }
}

/** The stop's name with the back button, then its lines (a bar while they load), each line's directions under it. */
@Composable
private fun BusOperationContent(
    spotName: String,
    lines: List<StationInfo>?,
    onBack: () -> Unit,
    onDestinationClick: (StationInfo, DestinationInfo) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(spotName) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
                }
            },
        )
        // The indicator shows only while lines is null; an empty list shows neither an indicator
        // nor any lines.
        if (lines == null) LinearProgressIndicator(Modifier.fillMaxWidth())
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // orEmpty lets the loading state draw nothing below the indicator.
            for (line in lines.orEmpty()) {
                // Each line's name is a bold header above its directions.
                Text(line.linkName, Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
                for (destination in line.destinations) {
                    // Each row combines the destination name and the line name through a format
                    // string; a null destination name becomes empty.
                    Text(
                        stringResource(R.string.my_station_link_destination, destination.name.orEmpty(), line.linkName),
                        Modifier.fillMaxWidth().clickable { onDestinationClick(line, destination) }.padding(16.dp),
                    )
                    // The clickable comes before the padding, so the whole padded row takes taps;
                    // a divider follows each direction.
                    Divider()
                }
            }
        }
    }
}
