package app.usage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import galdebex.CPDetailItem
import jp.co.toyota.myroute.R

/**
 * A used commuter pass's usage detail as CPUsageHistoryDetailFragment hosts it: the pass's ticket (name, company,
 * status, the kinds used), its period of use, and the pass items and applicant's details of the application it was
 * bought on; a failed load shows its message.
 */
@Composable
fun UsageDetail(viewModel: HistoryDetailViewModel = viewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val view = LocalView.current
    LaunchedEffect(uiState.ticket) { if (uiState.ticket != null) viewModel.sendTeikiKarte() }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.ma_ticket_usage_history_details),
            onLeftButtonClick = { view.findNavController().popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            uiState.ticket?.let { ticket ->
                ticket.company?.companyFields?.name?.let { Text(it, style = TextStylesKt.captionStyle(null)) }
                Text(ticket.name.orEmpty(), style = TextStylesKt.titleStyle(null))
                Text(ticket.usageStatusName, style = TextStylesKt.bodyStyle(null))
                ticket.used.forEach { Text("${it.ticketKindName} ×${it.num}", style = TextStylesKt.bodyStyle(null)) }
            }
            if (uiState.usagePeriod.usageStart.isNotEmpty()) {
                Text("${uiState.usagePeriod.usageStart} - ${uiState.usagePeriod.usageEnd}", style = TextStylesKt.bodyStyle(null))
            }
            Items(stringResource(R.string.cp_pass_info), uiState.cpInfo)
            Items(stringResource(R.string.cp_user_info), uiState.userInfo)
        }
    }
    if (uiState.isLoading) LoadingIndicator()
    val dialog = uiState.dialog
    if (dialog is Error) {
        AlertDialog(
            onDismissRequest = viewModel::closeDialog,
            confirmButton = { TextButton(onClick = viewModel::closeDialog) { Text(stringResource(R.string.ma_common_close)) } },
            text = { Text(dialog.message) },
        )
    }
}

@Composable
private fun Items(title: String, items: List<CPDetailItem>) {
    if (items.isEmpty()) return
    Text(title, Modifier.padding(top = 16.dp), style = TextStylesKt.subtitleStyle(null))
    items.forEach { Text("${it.name}: ${it.value}", Modifier.padding(vertical = 2.dp), style = TextStylesKt.bodyStyle(null)) }
}
