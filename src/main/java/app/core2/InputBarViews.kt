/*
 * Renders a titled, single-line text field with a clear button and a full-width action button
 * below it. The caller owns the text: inputText is shown as given, and every edit, including
 * clearing, is reported through onInputChange. A button press drops keyboard focus first and then
 * runs onSendClick.
 */
package app.core2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.ui.compose4.ActionButton
import app.ui.compose4.AppText
import app.ui7.AppTextField
import app.ui8.accentColor
import app.ui8.inputContainerColor
import app.ui8.inputTextColor
import app.ui8.inputTitleStyle
import app.ui8.titleTextColor

const val INPUT_BAR_STATE_DEFAULT = 0

/**
 * The title, field and button are emitted as siblings with no wrapping layout, so the parent
 * decides how they are arranged; inside a Column they stack top to bottom.
 */
@Composable
fun inputBar(
    title: String,
    inputText: String,
    buttonText: String,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onSendClick: () -> Unit,
    keyboardOptions: KeyboardOptions
) {
    // The focus manager is a CompositionLocal, so it is read here during composition; the button's
    // click lambda captures it because it cannot read it at click time.
    val focusManager = LocalFocusManager.current
    AppText(
        text = title,
        modifier = Modifier.padding(
            top = 8.dp,
            bottom = 8.dp
        ),
        color = MaterialTheme.colorScheme.titleTextColor,
        style = MaterialTheme.typography.inputTitleStyle
    )

    // The focused field uses the surface color and has no indicator line. The unfocused and
    // disabled states both use the input container color at 90% alpha.
    AppTextField(
        value = inputText,
        onValueChange = onInputChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.bodyLarge,
        trailingIcon = {
            if (inputText.isNotEmpty()) {
                // The clear icon shows only while there is text. Clearing sends "" through the
                // same callback as typing, so the caller's state stays the single source of the
                // value.
                IconButton(onClick = { onInputChange("") }) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.inputTextColor,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.inputContainerColor.copy(alpha = 0.9f),
            disabledContainerColor = MaterialTheme.colorScheme.inputContainerColor.copy(alpha = 0.9f),
            focusedIndicatorColor = Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.accentColor
        )
    )

    // enabled gates only the button; the text field above stays editable either way.
    ActionButton(
        onClick = {
            // Dismiss the keyboard before sending
            focusManager.clearFocus()
            onSendClick()
        },
        text = buttonText,
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
        enabled = enabled
    )
}
