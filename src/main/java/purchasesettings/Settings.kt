/*
 * Renders the commuter-pass purchase settings from CpSettingsViewModel's uiState flow and sends
 * every edit, tap and dismissal back to the view model. A LaunchedEffect keyed on uiState.action
 * turns NavigateNext and NavigateBack into navigation and only then calls onActionHandled. Any
 * other action returns early and stays pending. Each item is drawn by SettingItem, which pairs the
 * item's index with inputText or selectOption through ValueAdapter, so the view model learns which
 * item changed. The loading indicator and the Error dialog are emitted after the main column,
 * outside its scroll.
 */
package purchasesettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.galdebex.settings.ActionSettingsToPriveLixUserInfoFragment
import app.galdebex.settings.CPSettingItemUiModel
import app.galdebex.settings.CpSettingsViewModel
import app.galdebex.settings.Error
import app.galdebex.settings.NavigateBack
import app.galdebex.settings.NavigateNext
import app.galdebex.settings.ValueAdapter
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import app.ui8.noteTextColor
import galdebex.InputType
import jp.co.toyota.myroute.R

/**
 * The commuter-pass purchase settings as PriveLixSettingsFragment draws them: the pass's setting items that
 * CpSettingsViewModel loads (a text, or one option of each choice), their review note, and the next button, which
 * waits for every item; the server's check of the settings leads on to the user info, or to its error.
 */
@Composable
internal fun Settings(navController: NavController, viewModel: CpSettingsViewModel = viewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    // The effect restarts only when the action value changes, so an action repeated with an equal
    // value would not run it again; acknowledging each handled action lets the next one differ.
    LaunchedEffect(uiState.action) {
        when (val action = uiState.action) {
            is NavigateNext -> navController.navigate(ActionSettingsToPriveLixUserInfoFragment(action.passCode, action.price))
            NavigateBack -> navController.popBackStack()
            else -> return@LaunchedEffect
        }
        // Reached only after one of the two navigations, because the else branch leaves the effect
        // first.
        viewModel.onActionHandled()
    }
    Column(Modifier.fillMaxSize()) {
        // The back arrow pops the stack directly, without going through the view model.
        TopAppBar(
            titleText = stringResource(R.string.cp_pass_info),
            onLeftButtonClick = { navController.popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(uiState.companyName, style = TextStylesKt.bodyStyle(null))
            Text(uiState.routeName, style = TextStylesKt.subtitleStyle(null))
            uiState.items.forEach { item ->
                Spacer(Modifier.height(16.dp))
                SettingItem(item, viewModel)
            }
            // The note and its spacer appear only when requiresReview is true and reviewMessage is
            // non-null; either one missing hides both.
            uiState.reviewMessage?.takeIf { uiState.requiresReview }?.let {
                Spacer(Modifier.height(16.dp))
                Text(it.message, color = MaterialTheme.colorScheme.noteTextColor, style = TextStylesKt.captionStyle(null))
            }
            Spacer(Modifier.height(24.dp))
            // The banner card serves as the next button: taps go to onNext, and it is disabled
            // while isNextEnabled is false.
            AdBannerCard(
                onClick = viewModel::onNext,
                text = stringResource(R.string.proceed_to_next),
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.isNextEnabled,
            )
        }
    }
    if (uiState.isLoading) LoadingIndicator()
    val dialog = uiState.dialog
    // Only an Error dialog is drawn here; any other dialog value shows nothing. Both the outside
    // dismissal and the Close button call dismissDialog, and a null message leaves the dialog
    // without a body.
    if (dialog is Error) {
        AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(R.string.ma_common_close)) } },
            title = { Text(dialog.title) },
            text = dialog.message?.let { message -> { Text(message) } },
        )
    }
}

/** One setting item: its name and note, then a text field or its options, one of which is chosen. */
@Composable
private fun SettingItem(item: CPSettingItemUiModel, viewModel: CpSettingsViewModel) {
    Text(item.name, style = TextStylesKt.subtitleStyle(null))
    item.message?.let { Text(it, color = MaterialTheme.colorScheme.noteTextColor, style = TextStylesKt.captionStyle(null)) }
    // DATE and IMAGE items show only their name and note, with no input.
    when (item.inputType) {
        InputType.TEXT_FIELD -> OutlinedTextField(
            value = item.userInput,
            onValueChange = ValueAdapter(item.index, viewModel::inputText),
            modifier = Modifier.fillMaxWidth(),
        )
        InputType.BUTTON, InputType.DROP_DOWN -> item.options.forEach { option ->
            val select = ValueAdapter(item.index, viewModel::selectOption)
            Row(Modifier.fillMaxWidth().clickable { select(option) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = option.selected, onClick = { select(option) })
                Text(option.name, style = TextStylesKt.bodyStyle(null))
            }
        }
        InputType.DATE, InputType.IMAGE -> Unit
    }
}
