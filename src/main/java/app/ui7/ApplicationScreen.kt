/*
 * Shows a commuter-pass application from the view model's state and turns the one-shot actions in
 * that state into the caller's navigation callbacks. The state is read from uiStateFlow, the
 * details reload on every resume, and each purchase or deletion action goes to the caller before
 * the view model is told it was handled. The review status and the deadline flag decide whether
 * the purchase card, the withdraw button or neither is shown. Lines draws each titled group of
 * text lines.
 */
package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.galdebex.ApprovalStatus
import app.navigation4.ApplicationDeleted
import app.navigation4.CPApplicationDetailViewModel
import app.navigation4.ErrorDialog
import app.navigation4.NavigateToPurchase
import app.ui3.ActionButton
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.StatusMessage
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R

/**
 * A commuter-pass application as CPApplicationDetailFragment shows it: its review status (with the reason of a
 * rejection), the pass, user and certificate items, the notes and the purchase deadline; an approved application in
 * time is bought through the purchase confirmation, a rejected or expired one withdrawn.
 */
@Composable
fun ApplicationScreen(
    viewModel: CPApplicationDetailViewModel = viewModel(),
    onBack: () -> Unit,
    onPurchase: (String, String) -> Unit,
    onDeleted: () -> Unit,
) {
    // collectAsState without an initial value needs a StateFlow, so the first frame already has
    // the view model's current state, and each later state recomposes the screen.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // ON_RESUME fires when the screen is first shown and again on each return to it, so the
    // details are fetched again, for example after coming back from the purchase.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.loadApplicationDetail() }
    // The effect runs again each time uiState.action takes a different value.
    LaunchedEffect(uiState.action) {
        // Any other action, including none, returns early and is never acknowledged. Only the two
        // navigation actions reach onActionHandled.
        when (val action = uiState.action) {
            is NavigateToPurchase -> onPurchase(action.applicationId, action.galdeBexName)
            ApplicationDeleted -> onDeleted()
            else -> return@LaunchedEffect
        }
        // The action is acknowledged only after the caller's callback has run.
        viewModel.onActionHandled()
    }
    Column(Modifier.fillMaxSize()) {
        // The title is read from the view model's galdeBexName, not from uiState.
        TopAppBar(
            titleText = viewModel.galdeBexName,
            onLeftButtonClick = onBack,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // Only this inner column scrolls, so the top bar stays in place.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            StatusMessage(uiState.reviewStatus.status)
            // A rejection reason is shown only when it is not empty.
            if (uiState.reviewStatus.rejectionReason.isNotEmpty()) Text(uiState.reviewStatus.rejectionReason, style = TextStylesKt.bodyStyle(null))
            // Lines draws nothing for an empty group, not even its title.
            Lines(stringResource(R.string.cp_pass_info), uiState.galdeBexInfo)
            Lines(stringResource(R.string.cp_user_info), uiState.userInfo)
            Lines(stringResource(R.string.cp_certificate_info), uiState.certificateInfo)
            // Null notes leave no caption.
            uiState.notes?.let { Text(it, Modifier.padding(top = 16.dp), style = TextStylesKt.captionStyle(null)) }
            Spacer(Modifier.height(24.dp))
            val reviewStatus = uiState.reviewStatus.status
            // For example, APPROVED with the deadline passed falls to the withdraw button. Any
            // other status in time shows neither button.
            if (reviewStatus == ApprovalStatus.APPROVED && !uiState.isPurchaseDeadlineExpired) {
                Text(stringResource(R.string.cp_purchase_deadline, uiState.purchaseDeadline), style = TextStylesKt.bodyStyle(null))
                AdBannerCard(onClick = viewModel::onPurchaseClick, text = stringResource(R.string.cp_buy_new_pass), modifier = Modifier.fillMaxWidth())
            } else if (reviewStatus == ApprovalStatus.REJECTED || uiState.isPurchaseDeadlineExpired) {
                ActionButton(onClick = viewModel::onDeleteClick, text = stringResource(R.string.cp_delete_application), modifier = Modifier.fillMaxWidth())
            }
        }
    }
    // The indicator is added while loading. The content stays composed beneath it.
    if (uiState.isLoading) LoadingIndicator()
    val dialog = uiState.dialog
    // Copying uiState.dialog into a local val lets the ErrorDialog smart cast hold inside the
    // lambdas. Both dismissing and Close call dismissDialog.
    if (dialog is ErrorDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(R.string.ma_common_close)) } },
            text = { Text(dialog.message) },
        )
    }
}

@Composable
internal fun Lines(title: String, lines: List<String>) {
    // An empty list returns before anything is drawn.
    if (lines.isEmpty()) return
    Text(title, Modifier.padding(top = 16.dp), style = TextStylesKt.subtitleStyle(null))
    lines.forEach { Text(it, Modifier.padding(vertical = 2.dp), style = TextStylesKt.bodyStyle(null)) }
}
