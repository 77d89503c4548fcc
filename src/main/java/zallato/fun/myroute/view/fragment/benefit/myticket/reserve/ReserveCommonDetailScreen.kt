package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.content.MobilityNavigator
import reserve.ui.MobilityViewModel

/**
 * The common reserve detail's composed part under the bound header (name, group): the mobility that the view model
 * holds (MobilityDetail), whose reserve button starts its company's reservation; the footer's guide requests open the
 * mobility's guide page.
 */
@Composable
fun ReserveCommonDetailScreen(viewModel: MobilityViewModel) {
    val mobility by viewModel.mobility.collectAsState()
    val view = LocalView.current
    LaunchedEffect(viewModel) {
        viewModel.nextDetailRequests.collect { MobilityNavigator.openUrl(view.context, it.mobilityGuideUrl, it.mobilityGuideText) }
    }
    Column(Modifier.fillMaxSize()) {
        val item = mobility ?: return@Column
        MobilityDetail(item, withName = false) { MobilityNavigator.openReservation(view, item) }
    }
}
