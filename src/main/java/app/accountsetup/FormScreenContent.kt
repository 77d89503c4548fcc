/*
 * Renders a scrollable form from a CertificateInfoUiState: an optional intro message, then a
 * labelled input for each item, then back and proceed buttons. The widget for each item is chosen
 * by its input type. Each widget's callbacks are wrapped so that the item's index travels with the
 * event to the caller's handlers. The class only reads the model and reports events; it keeps no
 * state of its own.
 */
package app.accountsetup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import button.TextButton
import app.galdebex.settings.UserInputOption
import components.AdPagerIndicatorList
import components.AdServiceDisplayInput
import components.AdServiceDisplayItemInput
import components.getString
import galdebex.InputType
import jp.co.toyota.myroute.R
import theme.textSecondary
import theme.titleDefault
import widget.AdBannerCard
import widget.BodyText
import widget.TextButtonItem

/**
 * Each callback with an Int? parameter receives the item's index, which lets one handler serve
 * every item in the list.
 */
class FormScreenContent(
    val model: CertificateInfoUiState,
    val onOptionChanged: (String, Int?) -> Unit,
    val onOptionSelected: (UserInputOption, Int?) -> Unit,
    val onTextChanged: (Int?) -> Unit,
    val onTextCleared: (Int?) -> Unit,
    val onSelectClick: (Int?) -> Unit,
    val onBackClick: () -> Unit,
    val onProceedClick: () -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Read once per composition so the delete actions of SELECT and CHECKBOX inputs can clear
        // keyboard focus.
        val focusManager = LocalFocusManager.current

        // innerPadding is applied outside the scroll so the scaffold insets stay fixed, and
        // imePadding shrinks the area above the keyboard. The 16/24 dp padding comes after
        // verticalScroll, so it belongs to the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // isNotBlank skips both empty and whitespace-only messages, and also drops the 24 dp
            // spacer that follows.
            if (model.introMessage.isNotBlank()) {
                BodyText(
                    text = model.introMessage,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(24.dp))
            }
            
            model.items.forEachIndexed { index, item ->
                BodyText(
                    text = item.name,
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.typography.titleDefault
                )

                Spacer(Modifier.height(8.dp))

                // TEXT items show only their label and the spacer; no input widget is drawn for
                // them.
                when (item.inputType) {
                    InputType.TEXT -> {
                    }
                    InputType.SELECT -> {
                        // Kind 0 makes the handler cast the value to String and call
                        // onOptionChanged(value, item.index). The remember keys rebuild the
                        // handler only when the callback or the item changes.
                        AdServiceDisplayItemInput(
                            text = item.message,
                            onValueChange = remember(onOptionChanged, item) { ItemSelectionHandler(0, onOptionChanged, item) },
                            onDelete = remember(focusManager) { { focusManager.clearFocus() } }
                        )
                    }
                    InputType.CHECKBOX -> {
                        // Kind 1 makes the handler cast the selected value to UserInputOption
                        // before forwarding it with item.index.
                        AdPagerIndicatorList(
                            options = item.options,
                            onSelected = remember(onOptionSelected, item) { ItemSelectionHandler(1, onOptionSelected, item) },
                            onDelete = remember(focusManager) { { focusManager.clearFocus() } }
                        )
                    }
                    InputType.RADIO -> {
                        // RADIO inputs report only the item's index on change or delete, not the
                        // entered value.
                        AdServiceDisplayInput(
                            text = item.message,
                            onValueChange = remember(onTextChanged, item) { { onTextChanged(item.index) } },
                            onDelete = remember(onTextCleared, item) { { onTextCleared(item.index) } }
                        )
                    }
                    InputType.DROPDOWN -> {
                        TextButton(
                            onClick = remember(onSelectClick, item) { { onSelectClick(item.index) } },
                            modifier = Modifier.fillMaxWidth(),
                            text = item.message.ifBlank { getString(R.string.ma_common_hint_select) }
                        )
                    }
                }

                // Spacing goes between items only. With three items, indexes 0 and 1 get a 24 dp
                // gap and index 2 gets none, so the 32 dp spacer below follows directly.
                if (index != model.items.size - 1) {
                    Spacer(Modifier.height(24.dp))
                }
            }
            Spacer(Modifier.height(32.dp))

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                TextButtonItem(
                    text = getString(R.string.ma_button_go_back),
                    onClick = onBackClick,
                    icon = R.drawable.ic_common_back
                )
                // The proceed button is enabled only while model.isNextEnabled is true.
                AdBannerCard(
                    text = getString(R.string.proceed_to_next),
                    onClick = onProceedClick,
                    isEnabled = model.isNextEnabled
                )
            }
        }
    }
}
