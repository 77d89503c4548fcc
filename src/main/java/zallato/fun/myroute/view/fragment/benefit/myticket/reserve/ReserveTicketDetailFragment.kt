package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.content.MobilityNavigator
import app.di2.HiltBaseFragment
import app.reserve.ReserveTicketDetailFragmentArgs
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import app.ui8.noteTextColor
import reserve.ui.MobilityDetailViewModel
import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * The reserve ticket detail screen (navigation node reserveTicketDetailFragment): a share company's mobility, as
 * the reserve list hands it or as MobilityDetailViewModel finds it among the area's reservable mobilities; its
 * reserve button starts the company's reservation (MobilityNavigator.openReservation).
 */
class ReserveTicketDetailFragment : HiltBaseFragment() {
    private val viewModel: MobilityDetailViewModel by viewModels()
    private val navArgs: ReserveTicketDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ReserveTicketDetail() }
        }

    @Composable
    private fun ReserveTicketDetail() {
        var mobility by remember { mutableStateOf(navArgs.mobility) }
        LaunchedEffect(Unit) { if (mobility == null) mobility = viewModel.findMobility(navArgs.bizCompany) }
        val view = LocalView.current
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                titleText = mobility?.bizName.orEmpty(),
                onLeftButtonClick = { findNavController().popBackStack() },
                showProgress = false,
                rightButtonContent = TopBarContent.None,
                titleHorizontalPadding = 0.dp,
            )
            val item = mobility ?: return@Column LoadingIndicator()
            MobilityDetail(item) { MobilityNavigator.openReservation(view, item) }
        }
    }
}

/** A mobility's reservation detail: its name, description, fees and notes, and the reserve button that its company labels. */
@Composable
fun MobilityDetail(mobility: Mobility, onReserve: () -> Unit) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(mobility.bizName, style = TextStylesKt.subtitleStyle(null))
        if (mobility.bizGroupName.isNotEmpty()) Text(mobility.bizGroupName, style = TextStylesKt.bodyStyle(null))
        Spacer(Modifier.height(8.dp))
        Text(mobility.description, style = TextStylesKt.bodyStyle(null))
        mobility.descriptionInfos.orEmpty().forEach { info ->
            Text(listOfNotNull(info.description, info.fee, info.unit).joinToString(" "), Modifier.padding(top = 4.dp), style = TextStylesKt.bodyStyle(null))
        }
        if (mobility.notes.isNotEmpty()) {
            Text(mobility.notes, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.noteTextColor, style = TextStylesKt.captionStyle(null))
        }
        Spacer(Modifier.height(24.dp))
        if (mobility.reserveBtnText.isNotEmpty()) {
            AdBannerCard(onClick = onReserve, text = mobility.reserveBtnText, modifier = Modifier.fillMaxWidth())
        }
    }
}
