/*
 * Draws the commuter-pass terms screen in Compose. GaldeBexTermsContent collects the view model's
 * state and lays out a top bar over CPTermsContent, passing CPTermsContent's callbacks on to
 * navigation and to the view model. It also shows a loading indicator and an error dialog from
 * that same state. The three row composables below draw parts of the terms: a titled list of link
 * entries, the clickable area text and the agreement check box. The move on to the settings comes
 * from the state, not from a click: once the state holds CPTermsNavigateNextAction, this screen
 * navigates and then calls onActionHandled.
 */
package app.galdebex.terms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.bicycle.ReplaceInfo2
import app.mapimage.MapHelpers
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import app.ui8.accentColor
import jp.co.toyota.myroute.R

/**
 * The commuter-pass terms as CPTermsFragment hosts them: CPTermsContent over the terms that the view model loads for
 * the pass; the agreement enables the way on to the purchase settings, a link opens in the app's web view, and a
 * failed load shows its message.
 */
@Composable
internal fun GaldeBexTermsContent(viewModel: GaldeBexViewModel = viewModel()) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val view = LocalView.current
    // The effect is keyed on the action, so it restarts only when the action value changes; any
    // action other than CPTermsNavigateNextAction is left untouched here.
    LaunchedEffect(uiState.action) {
        val action = uiState.action
        if (action is CPTermsNavigateNextAction) {
            view.findNavController().navigate(ActionTermsToPriveLixSettings(action.passCd, action.companyName, action.routeName))
            // This runs only after navigate has been called, so the view model hears of the action
            // once the navigation is already under way.
            viewModel.onActionHandled()
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = uiState.routeName,
            onLeftButtonClick = { view.findNavController().popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // The weight(1f) gives the terms all the height that the top bar leaves.
        Box(Modifier.weight(1f)) {
            // onReplaceInfoClick opens only the first entry of replaceList; if the list is empty,
            // firstOrNull gives null and the tap does nothing.
            CPTermsContent(
                uiState = uiState,
                onLinkClick = { url -> view.findNavController().navigate(MapHelpers.newActionItem(url, uiState.galdeBexName)) },
                onAgreeChange = viewModel::onTermsConfirmedChange,
                onReplaceInfoClick = { info -> info.replaceList.firstOrNull()?.let { GaldeBexViewModel.openLink(it, view) } },
                onBack = { view.findNavController().popBackStack() },
                onProceed = viewModel::onProceed,
            )
        }
    }
    if (uiState.isLoading) LoadingIndicator()
    // The dialog is copied to a local value so that the smart cast to CPTermsErrorDialog holds for
    // dialog.message; a delegated property like uiState can't be smart cast.
    val dialog = uiState.dialog
    if (dialog is CPTermsErrorDialog) {
        // A dismiss request and the close button both do the same thing: they store
        // CPTermsNoDialog, so nothing else closes the error.
        AlertDialog(
            onDismissRequest = { viewModel.mutateState { it.copy(dialog = CPTermsNoDialog) } },
            confirmButton = {
                TextButton(onClick = { viewModel.mutateState { it.copy(dialog = CPTermsNoDialog) } }) {
                    Text(stringResource(R.string.ma_common_close))
                }
            },
            text = { Text(dialog.message) },
        )
    }
}

/** One section of the terms: its title, then each of its entries, which opens as a link. */
@Composable
internal fun TermsLinkRow(title: String, items: List<Any>, onLinkClick: (String) -> Unit) {
    Text(title, style = TextStylesKt.subtitleStyle(null))
    // Each entry's toString() is both the text shown and the string passed to onLinkClick, so an
    // entry's text has to be the link itself.
    items.forEach { item ->
        Text(
            item.toString(),
            Modifier.clickable { onLinkClick(item.toString()) }.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.accentColor,
            style = TextStylesKt.bodyStyle(null),
        )
    }
    Spacer(Modifier.height(16.dp))
}

/** The area where the pass is valid: its text, whose first link opens on a tap. */
@Composable
internal fun ReplaceInfoRow(replaceInfo: ReplaceInfo2, onReplaceInfoClick: (ReplaceInfo2) -> Unit) {
    Text(
        replaceInfo.text,
        Modifier.clickable { onReplaceInfoClick(replaceInfo) },
        style = TextStylesKt.bodyStyle(null),
    )
}

/** The agreement to the terms. */
@Composable
internal fun AgreementCheckRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // A tap anywhere on the row flips the current value, while the check box passes its own new
    // value; both reach onCheckedChange.
    Row(Modifier.clickable { onCheckedChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(stringResource(R.string.cp_terms_agree), style = TextStylesKt.bodyStyle(null))
    }
}
