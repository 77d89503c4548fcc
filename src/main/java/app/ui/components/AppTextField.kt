package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's one-line input: [value] shown through [visualTransformation] with its [placeholder] while empty, its
 * [leadingIcon] and [trailingIcon], and a clear button (while there is text) that runs [onClear]. [readOnly] keeps the
 * text from being edited; [textModifier] lays out the text itself.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    visualTransformation: VisualTransformation,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    textModifier: Modifier,
    onClear: () -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.invoke()
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = textModifier,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = true,
                visualTransformation = visualTransformation,
            )
            if (value.isEmpty()) placeholder?.invoke()
        }
        trailingIcon?.invoke()
        if (value.isNotEmpty()) TextButton(onClick = onClear) { Text("×") }
    }
}
