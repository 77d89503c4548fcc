package app.ticket.reserve

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ticket5.PaymentDto
import app.ui3.ActionButton
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.TextStylesKt
import holder.TargetHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo

// The bike reservation confirmation's parts, in the order ReserveConfirmList lists them under ReserveConfirmTopBar.

/** The title bar: its back asks whether to quit the reservation. */
@Composable
fun ReserveConfirmTopBar(callback: TargetHolder?, enabled: Boolean) {
    TopAppBar(
        titleText = stringResource(R.string.ma_reserve_ticket_confirm_title),
        onLeftButtonClick = ReserveConfirmAction(callback, 2),
        showProgress = false,
        isLeftButtonEnabled = enabled,
        rightButtonContent = TopBarContent.None,
        titleHorizontalPadding = 0.dp,
    )
}

/** What is reserved: the bike share and its group, the port and the bike. */
@Composable
fun ReserveTicketSummary(mobility: Mobility, portInfo: BicyclePortInfo, bicycleInfo: BicycleInfo) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(mobility.bizName, style = TextStylesKt.subtitleStyle(null))
        if (mobility.bizGroupName.isNotEmpty()) Text(mobility.bizGroupName, style = TextStylesKt.captionStyle(null))
        Text("${stringResource(R.string.docomo_bs_reserve_history_detail_port)}: ${portInfo.portName}", style = TextStylesKt.bodyStyle(null))
        Text("${stringResource(R.string.docomo_bs_reserve_history_detail_bike)}: ${bicycleInfo.bikeId}", style = TextStylesKt.bodyStyle(null))
    }
}

/** The payment method that pays for the bike, or its registration when none is held; a tap changes it. */
@Composable
fun PaymentMethodSection(state: PaymentDto?, callback: TargetHolder?, loading: Boolean) {
    Column(Modifier.fillMaxWidth().clickable(enabled = !loading, onClick = ReserveConfirmAction(callback, 0)).padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.account_payment_method), style = TextStylesKt.subtitleStyle(null))
        Text(state?.selectedContent ?: stringResource(R.string.account_payment_registration), style = TextStylesKt.bodyStyle(null))
    }
}

/** The port's notices: its service area and the bike share's privacy policy. */
@Composable
fun PortNoticeSection(portInfo: BicyclePortInfo, callback: TargetHolder?) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        (portInfo.serviceAreaList + portInfo.privacyPolicyList).forEach { Text(it.text, style = TextStylesKt.captionStyle(null)) }
    }
}

/** The reserve button: it reserves the bike, unless a request is on its way or the bike is reserved already. */
@Composable
fun ReserveButtonSection(callback: TargetHolder?, loading: Boolean, reserved: Boolean) {
    ActionButton(
        onClick = ReserveConfirmAction(callback, 1),
        text = stringResource(R.string.reserve_ticket_confirm_btn_text),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        enabled = !loading && !reserved,
    )
}
