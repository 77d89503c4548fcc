/*
 * Builds a debug screen that lists terminal modes and opens a popup for entering a value for the
 * chosen mode. ScreenContent keeps three remembered states: whether the popup shows, which mode
 * was picked, and the snackbar host. A tap on a mode in the list built by OptionListBuilder sets
 * the mode and raises the popup flag. InputDialogContent then collects text and either hands it
 * with the mode to uiState.onValueSubmitted or cancels; both paths lower the flag and reset the
 * mode to NONE. Changes to uiState.message appear as snackbars.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.debug.DebugMenuUiState
import app.debug.TerminalMode
import app.theme.dialogBackground
import app.theme.inputBorder
import app.theme.inputCursor
import app.theme.inputLabel
import app.theme.inputText
import app.ui.compose4.ActionButton
import app.ui8.ComposeViews

@Composable
fun ScreenContent(
    uiState: DebugMenuUiState,
    onBackButtonClicked: () -> Unit,
) {
    // OptionListBuilder receives this holder as its expanded parameter, so a tap on a list row can
    // open the popup from outside this function.
    val showPopup = remember { mutableStateOf(false) }
    // NONE means no mode is chosen. Every close path resets to it, so a previous mode never
    // carries into the next popup.
    val selectedMode = remember { mutableStateOf(TerminalMode.NONE) }
    val snackbarHostState = remember { SnackbarHostState() }

    if (showPopup.value) {
        // The popup is composed only while the flag is true. onDismiss clears the same two states
        // as onCancel, so any way of closing leaves the screen in one consistent state.
        ComposeViews.composePopup(
            onDismiss = {
                showPopup.value = false
                selectedMode.value = TerminalMode.NONE
            },
            content = {
                InputDialogContent(
                    mode = selectedMode.value,
                    onConfirm = { value ->
                        uiState.onValueSubmitted(value, selectedMode.value)
                        showPopup.value = false
                        selectedMode.value = TerminalMode.NONE
                    },
                    onCancel = {
                        showPopup.value = false
                        selectedMode.value = TerminalMode.NONE
                    },
                )
            },
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = "",
                closeLambda = onBackButtonClicked,
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data -> Snackbar(data) }
        },
        backgroundColor = MaterialTheme.colors.background,
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The MutableState holders themselves are passed, not their values, so option taps
                // write straight into this screen's state and trigger recomposition here.
                OptionListBuilder(uiState, selectedMode, showPopup)
            }
        },
    )

    // メッセージが変わるたびにスナックバーで表示
    LaunchedEffect(uiState.message) {
        // The effect restarts only when the message changes, so posting identical text twice shows
        // a single snackbar. Empty messages are skipped.
        if (uiState.message.isNotEmpty()) {
            // showSnackbar suspends until the snackbar is dismissed. If the message changes first,
            // the effect is cancelled and relaunched with the new text.
            snackbarHostState.showSnackbar(uiState.message)
        }
    }
}

/**
 * Collects one line of text for the given mode. It holds the field value itself and reports it
 * only through onConfirm, and it labels the field with the mode's enum name.
 */
@Composable
fun InputDialogContent(
    mode: TerminalMode,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit,
    initialValue: String = "",
) {
    // The field is seeded from initialValue once per composition instance. Because remember has no
    // key, later changes to initialValue do not reset it.
    var inputValue by remember { mutableStateOf(initialValue) }
    val colors = MaterialTheme.colors

    Column(
        modifier = Modifier
            .background(colors.dialogBackground, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "\u5909\u66f4\u3057\u305f\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044",
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Confirmed text is passed on exactly as typed, with no trimming or validation. An empty
        // field still confirms an empty string.
        OutlinedTextField(
            value = inputValue,
            onValueChange = { inputValue = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = mode.name) },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colors.inputText,
                cursorColor = colors.inputCursor,
                focusedBorderColor = colors.inputBorder.copy(alpha = 0.9f),
                unfocusedBorderColor = colors.inputBorder.copy(alpha = 0.9f),
                backgroundColor = Color.Transparent,
                focusedLabelColor = colors.inputLabel,
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // Both buttons use weight 1f, so they split the row width equally on either side of
            // the 12dp spacer.
            ActionButton(
                onClick = { onConfirm(inputValue) },
                text = "OK",
                modifier = Modifier.weight(1f),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The local text is cleared before onCancel is called, so this instance starts empty
            // if it stays composed.
            ActionButton(
                onClick = {
                    inputValue = ""
                    onCancel()
                },
                text = "\u30ad\u30e3\u30f3\u30bb\u30eb",
                modifier = Modifier.weight(1f),
            )
        }
    }
}
