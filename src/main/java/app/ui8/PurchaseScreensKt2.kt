/*
 * Composables for a purchase step where the user confirms the terms before buying a commuter pass,
 * plus small rows and notices used around it. PurchaseScreen reads the state of GaldeBexViewModel
 * and hands each new state.event to handlePurchaseEvent, which can call the navigation callbacks.
 * It wraps the view model's handlers as callbacks and passes them with the state to
 * PurchaseScaffold, which places the top bar and the content. A loading indicator and the cancel
 * dialog are added after the scaffold, driven by state.isLoading and state.dialog.
 */
package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.galdebex.terms.CPTermsUiState
import app.galdebex.terms.GaldeBexViewModel
import app.legal.ReplaceInfoText
import app.modifier.clickableArea
import app.ui3.ListItemRow
import app.ui3.SwitchItem
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo


@Composable
fun TermsConfirmationRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The border and background share one 12dp rounded shape. Clip comes before clickableArea so
    // the clickable's drawing stays inside those corners. Padding comes last, so the padded space
    // around the switch and label also responds to taps.
    val colors = MaterialTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colors.termsBorder, RoundedCornerShape(12.dp))
            .background(colors.surface, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickableArea(onClick = { onCheckedChange(!checked) })
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the switch reports its own new value. Tapping elsewhere in the row sends the
        // inverse of checked, so checked=false sends true.
        SwitchItem(checked, onCheckedChange)
        Text(
            text = stringResource(R.string.read_and_confirmed_terms),
            style = MaterialTheme.typography.termsLabel,
        )
    }
}


@Composable
fun PassAvailableRow(
    info: ReplaceInfo,
    onViewAreaClick: (ReplaceInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole ReplaceInfo is captured in the click lambda, so the caller gets back the same item
    // this row was built for.
    Row(modifier = Modifier.fillMaxWidth()) {
        ListItemRow(
            text = stringResource(R.string.pass_available_area),
            onClick = { onViewAreaClick(info) },
            iconRes = R.drawable.ic_common_forward,
        )
    }
}


// Shown when the pass cannot be bought later: illustration, title and explanation.
@Composable
fun NoRentaTixNotice(modifier: Modifier) {
    val colors = MaterialTheme.colors
    val typography = MaterialTheme.typography
    // The column fills the screen with the screen background colour and centres everything
    // horizontally. The 75dp top padding pushes the illustration down from the top edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.screenBackground, RectangleShape)
            .padding(start = 16.dp, top = 75.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(2131165797),
            contentDescription = "",
            modifier = Modifier.size(120.dp),
        )
        // The spacers give 20dp above the title, 12dp between title and explanation, and 20dp
        // before the lower image.
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.no_buy_later_ticket),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = typography.noticeTitle,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.no_buy_later_ticket_why),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
        Spacer(Modifier.height(20.dp))
        Image(
            painter = painterResource(2131165805),
            contentDescription = "",
            modifier = Modifier.width(277.dp),
        )
    }
}


@Composable
fun PurchaseScaffold(
    state: CPTermsUiState,
    navigateBack: () -> Unit,
    onCancelClick: () -> Unit,
    onOpenAbout: (String) -> Unit,
    onTermsConfirmationChanged: (Boolean) -> Unit,
    onNextClick: () -> Unit,
    onOpenPrivacy: (String) -> Unit,
) {
    // The content receives innerPadding so it is laid out below the top bar rather than under it.
    Scaffold(
        topBar = {
            PurchaseTopBar(onBackClick = navigateBack, onCancelClick = onCancelClick)
        },
    ) { innerPadding ->
        PurchaseContent(
            state = state,
            onOpenAbout = onOpenAbout,
            onTermsConfirmationChanged = onTermsConfirmationChanged,
            onOpenPrivacy = onOpenPrivacy,
            navigateBack = navigateBack,
            onNextClick = onNextClick,
            innerPadding = innerPadding,
        )
    }
}


/**
 * Purchase screen – terms confirmation step before the commuter pass is bought.
 */
@Composable
fun PurchaseScreen(
    viewModel: GaldeBexViewModel = viewModel(),
    navigateBack: () -> Unit,
    navigateNext: (Any?, Any?, Any?) -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
    navigateToLogin: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The value
    // read here is the snapshot for this composition.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // The view model is told on every resume, including when the user comes back from another
    // screen or app.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    // The effect is keyed on state.event, so it restarts only when the event changes. A new state
    // carrying an equal event does not run handlePurchaseEvent again.
    LaunchedEffect(state.event) {
        handlePurchaseEvent(
            state,
            navigateBack,
            navigateOutOfPurchaseFlow,
            navigateToLogin,
            navigateNext,
            viewModel,
        )
    }
    // The current View is captured here so the about and privacy handlers receive it together with
    // the URL.
    val view = LocalView.current
    PurchaseScaffold(
        state = state,
        navigateBack = {
            viewModel.onBackClick()
            navigateBack()
        },
        onCancelClick = viewModel::onCancelClick,
        onOpenAbout = { url -> viewModel.onAboutClick(view, url) },
        onTermsConfirmationChanged = viewModel::onTermsConfirmationChanged,
        onNextClick = viewModel::onNextClick,
        onOpenPrivacy = { url -> viewModel.onPrivacyClick(view, url) },
    )
    // The loading indicator is emitted only while the state says it is loading, and it disappears
    // on the next state without it.
    if (state.isLoading) {
        LoadingIndicator()
    }
    // The dialog is always composed and is given state.dialog. Dismissing it asks the view model
    // to reset the dialog, and confirming goes to onPurchaseCancelClick.
    CancelPurchaseDialog(
        dialog = state.dialog,
        onDismiss = viewModel::resetDialog,
        onConfirm = viewModel::onPurchaseCancelClick,
    )
}


@Composable
fun ReplaceInfoList(
    title: String,
    items: List<ReplaceInfo>,
    onRemovedPassInfoClicked: (ReplaceInfo) -> Unit,
) {
    // For an empty list nothing is emitted, not even the title or the spacers, so an empty section
    // takes no space.
    if (items.isNotEmpty()) {
        Text(
            text = title,
            color = MaterialTheme.colors.textTertiary,
            style = MaterialTheme.typography.sectionTitle,
        )
        Spacer(Modifier.height(8.dp))
        // Every item gets the same click callback and receives its own ReplaceInfo. The 24dp
        // spacer after the loop separates this section from what follows.
        for (info in items) {
            ReplaceInfoText(
                info = info,
                onClick = onRemovedPassInfoClicked,
                textStyle = MaterialTheme.typography.body1,
                textColor = MaterialTheme.colors.textPrimary,
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}
