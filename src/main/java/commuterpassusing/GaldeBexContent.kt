/*
 * Draws the commuter pass screen from TicketDetailViewModel's uiState and carries out the
 * navigation that the state's action asks for. Each new action runs once in the LaunchedEffect,
 * which then reports it handled through onActionHandled; the buttons only call the state's
 * callbacks. With no pass detail, only a retry button is drawn, and only once loading has ended.
 * In large mode only the pass card is drawn; otherwise the card is followed by the area and text
 * sections and the two history buttons. The loading indicator and the state's dialog come after
 * the content.
 */
package commuterpassusing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.content.MobilityNavigator
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToCPUsageHistoryDetailFragment
import app.navigation.args.ActionGlobalToTicketUsageHistoryDetailFragment
import app.ui3.ActionButton
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import app.ui8.accentColor
import jalnoza.CPUsingUiState
import jalnoza.DialogState
import jalnoza.ForceStopDialog
import jalnoza.NetworkErrorDialog
import jalnoza.OnReloadClick
import jalnoza.OpenAvailableArea
import jalnoza.OpenLink
import jalnoza.OpenPaymentHistory
import jalnoza.OpenUsageHistory
import jalnoza.PassType
import jalnoza.ReturnToLogin
import jalnoza.ScreenshotWarningDialog
import jalnoza.TicketDetailViewModel
import jp.co.toyota.myroute.R
import ticket.TicketDateUtils
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * The commuter pass in use as CPUsingFragment hosts it: the pass shown large (its name, company, validity and
 * numbers) until back turns to its detail (the pass card, its area, its about/buying/usage/refund sections whose
 * links open in the app's web view, and the payment and usage histories); back on the detail closes the screen.
 */
@Composable
fun GaldeBexContent(viewModel: TicketDetailViewModel = viewModel()) {
    // The effect and every part of the layout read this one collected snapshot, and each new
    // uiState recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val view = LocalView.current
    // Keyed on the action, so the block runs when a new action arrives and restarts if the action
    // changes while it runs.
    LaunchedEffect(uiState.action) {
        // The controller is found from the hosting view, so the composable must sit inside a
        // navigation host's view tree or this throws.
        val navController = view.findNavController()
        // Only MyTicketInfoTicketKey entries are passed to the history routes; a null ticketKey
        // gives an empty array.
        val keys = uiState.ticketKey.orEmpty().filterIsInstance<MyTicketInfoTicketKey>().toTypedArray()
        when (val action = uiState.action) {
            OpenUsageHistory -> {
                // A pass bought through an application has its own usage detail; any other falls back to the ticket's.
                val applicationId = uiState.cpUsingTicketDetail?.applicationId
                // An empty application id counts as none, just like null, and picks the ticket
                // usage detail.
                navController.navigate(
                    if (!applicationId.isNullOrEmpty()) ActionGlobalToCPUsageHistoryDetailFragment(keys, applicationId)
                    else ActionGlobalToTicketUsageHistoryDetailFragment(keys)
                )
            }
            OpenPaymentHistory -> navController.navigate(ActionOnlyNavDirections(R.id.action_global_to_ticket_history))
            is OpenLink -> navController.navigate(MapHelpers.newActionItem(action.replaceItem.url.orEmpty(), action.replaceItem.link))
            is OpenAvailableArea -> action.replaceInfo.replaceList.firstOrNull()?.let {
                navController.navigate(MapHelpers.newActionItem(it.url.orEmpty(), it.link))
            }
            ReturnToLogin -> MobilityNavigator.navigateToMemberRegistration(view)
            // Reload pops this screen off the back stack rather than reloading in place.
            OnReloadClick -> navController.popBackStack()
            else -> return@LaunchedEffect
        }
        // Only the handled branches reach this line; the else branch returns first, so an unknown
        // action stays in state.
        viewModel.onActionHandled()
    }
    val detail = uiState.cpUsingTicketDetail
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = detail?.name.orEmpty(),
            onLeftButtonClick = uiState.onBackClick,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // While the detail is missing, the return leaves the Column empty.
            if (detail == null) {
                if (!uiState.isLoading) ActionButton(onClick = uiState.onClickTicketReload, text = stringResource(R.string.network_error_retry))
                return@Column
            }
            PassCard(uiState, large = uiState.displayMode == PassType.LARGE_COMMUTER_PASS)
            // In large mode the card is drawn alone; the sections and history buttons belong to
            // the detail view only.
            if (uiState.displayMode == PassType.LARGE_COMMUTER_PASS) return@Column
            // The area is wrapped in a one-item list so Section can draw it, and a tap sends the
            // whole area rather than its first link.
            detail.availableArea?.let { area ->
                Section(stringResource(R.string.pass_available_area), listOf(area)) { uiState.onAvailableAreaClick(area) }
            }
            // Each of the four sections is skipped when its list is empty, because Section returns
            // before drawing its title.
            detail.cPReplaceInfos?.let { infos ->
                Section(stringResource(R.string.about_this_pass), infos.aboutThisPass, uiState.linkOf())
                Section(stringResource(R.string.about_buying), infos.purchaseInfo, uiState.linkOf())
                Section(stringResource(R.string.about_usage), infos.usageInfo, uiState.linkOf())
                Section(stringResource(R.string.about_refund), infos.refundInfo, uiState.linkOf())
            }
            Spacer(Modifier.height(16.dp))
            ActionButton(onClick = uiState.onPaymentHistoryClick, text = stringResource(R.string.payment_history), modifier = Modifier.fillMaxWidth())
            ActionButton(onClick = uiState.onUsageHistoryClick, text = stringResource(R.string.ticket_usage_history), modifier = Modifier.fillMaxWidth())
        }
    }
    if (uiState.isLoading) LoadingIndicator()
    // Only the three dialog states draw anything; every other DialogState returns inside Dialog.
    Dialog(uiState.dialog)
}

/** The pass itself: shown large it is what the user presents; on the detail a tap on it asks to show it again. */
@Composable
private fun PassCard(uiState: CPUsingUiState, large: Boolean) {
    val detail = uiState.cpUsingTicketDetail ?: return
    Column(
        Modifier.fillMaxWidth()
            .background(Color(uiState.ticketBackground.color), RoundedCornerShape(8.dp))
            .clickable(enabled = !large, onClick = uiState.onShowGaldeBexClick)
            .padding(if (large) 24.dp else 16.dp)
    ) {
        detail.companyName?.let { Text(it, style = TextStylesKt.captionStyle(null)) }
        Text(detail.name, style = if (large) TextStylesKt.titleStyle(null) else TextStylesKt.subtitleStyle(null))
        Text(stringResource(R.string.my_ticket_expire_date, TicketDateUtils.formatDates(detail.expireDate) { "" }), style = TextStylesKt.bodyStyle(null))
        // A number without num still shows its name and a trailing space, for example name A with
        // null num gives "A ".
        detail.availableNumberList.forEach { Text("${it.name} ${it.num ?: ""}", style = TextStylesKt.bodyStyle(null)) }
        // Produce entries with no text are skipped, not drawn as blank lines.
        detail.produceTicketList.forEach { info -> info.text?.let { Text(it, style = TextStylesKt.captionStyle(null)) } }
    }
}

/**
 * Hands onLinkClick only the first replace item of the tapped text; a text with no replace items
 * does nothing.
 */
private fun CPUsingUiState.linkOf(): (ReplaceInfo) -> Unit = { info -> info.replaceList.firstOrNull()?.let(onLinkClick) }

/** A titled section of the pass's texts; a text with a link opens it. */
@Composable
private fun Section(title: String, items: List<ReplaceInfo>, onClick: (ReplaceInfo) -> Unit) {
    // An empty list draws neither its title nor any row.
    if (items.isEmpty()) return
    Text(title, Modifier.padding(top = 16.dp), style = TextStylesKt.subtitleStyle(null))
    items.forEach { info ->
        Text(
            info.text.orEmpty(),
            Modifier.clickable(enabled = info.replaceList.isNotEmpty()) { onClick(info) }.padding(vertical = 6.dp),
            color = if (info.replaceList.isEmpty()) Color.Unspecified else MaterialTheme.colorScheme.accentColor,
            style = TextStylesKt.bodyStyle(null),
        )
    }
}

@Composable
private fun Dialog(dialog: DialogState) {
    // The pair holds the message and one dismiss callback, which both the OK button and dismissing
    // the dialog call.
    val (message, onDismiss) = when (dialog) {
        is NetworkErrorDialog -> stringResource(R.string.network_error_body) to dialog.onDismissRequest
        is ScreenshotWarningDialog -> stringResource(R.string.cp_screenshot_warning) to dialog.onDismissRequest
        is ForceStopDialog -> stringResource(R.string.cp_force_stop_message) to dialog.onDismissRequest
        else -> return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_ok_button)) } },
        text = { Text(message) },
    )
}
