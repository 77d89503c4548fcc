/*
 * Draws the certificate items from CertificateViewModel's state and sends each edit back to it.
 * Choice items call selectOption, and text items call updateItemValue with their index; the new
 * state then redraws them. The next button follows the state's isNextEnabled and calls onNext. A
 * resulting NavigateNext action hands its pass code to the caller, while isLoading and an Error
 * dialog show over the form.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo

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
import app.accountsetup.CertificateViewModel
import app.accountsetup.Error
import app.accountsetup.ItemSelectionHandler
import app.accountsetup.NavigateNext
import app.ui3.AdBannerCard
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import galdebex.InputType
import jp.co.toyota.myroute.R

/** The certificate items, each a text or a choice, the introduction above them and the next button, which waits for every item. */
@Composable
fun CertificateInfoScreen(viewModel: CertificateViewModel, onBack: () -> Unit, onNavigateNext: (String) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(uiState.action) {
        // The action is copied to a local so the smart cast holds. Unlike the confirmation screen,
        // the caller navigates first and the action is marked handled after.
        val action = uiState.action
        if (action is NavigateNext) {
            onNavigateNext(action.passCode)
            viewModel.onActionHandled()
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.cp_certificate_info),
            onLeftButtonClick = onBack,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(uiState.introMessage, style = TextStylesKt.bodyStyle(null))
            uiState.items.forEach { item ->
                Spacer(Modifier.height(16.dp))
                Text(item.name, style = TextStylesKt.subtitleStyle(null))
                when (item.inputType) {
                    // BUTTON and DROP_DOWN items both show as radio rows. Every other input type,
                    // IMAGE included, falls to a single-line text field.
                    InputType.BUTTON, InputType.DROP_DOWN -> {
                        // One handler is built per choice item on each recomposition. The row's
                        // click and its radio button share it, so both select an option the same
                        // way.
                        val select = ItemSelectionHandler(1, viewModel::selectOption, item)
                        item.options.forEach { option ->
                            Row(Modifier.fillMaxWidth().clickable { select(option) }, verticalAlignment = Alignment.CenterVertically) {
                                // The radio's state comes only from option.selected, so it changes
                                // only after the view model publishes a new state.
                                RadioButton(selected = option.selected, onClick = { select(option) })
                                Text(option.name, style = TextStylesKt.bodyStyle(null))
                            }
                        }
                    }
                    else -> OutlinedTextField(
                        value = item.userInput,
                        onValueChange = { viewModel.updateItemValue(item.index, it) },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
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
    // Only an Error dialog draws here; its close button and an outside dismissal both call
    // dismissDialog.
    if (dialog is Error) {
        AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissDialog) { Text(stringResource(R.string.ma_common_close)) } },
            text = { Text(dialog.message) },
        )
    }
}
