/*
 * Shows a Material alert dialog with a confirm button and an optional title, message and dismiss
 * button, each left out when its text is null.
 */
package app.ui8

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

internal const val DEFAULT_FLAGS = 0

/**
 * The dismiss button calls onDismissRequest unless onDismissButtonClick is given, so tapping it,
 * pressing back and clicking outside can share one handler; the back and outside paths are each
 * toggled by their own flag.
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirmRequest: () -> Unit,
    title: String? = null,
    message: String? = null,
    dismissButtonText: String? = null,
    onDismissButtonClick: () -> Unit = onDismissRequest,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    confirmEnabled: Boolean = true,
    containerColor: Color = MaterialTheme.colors.dialogButtonColor,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
        TextButton(onClick = onConfirmRequest, enabled = confirmEnabled) {
            // Only the confirm label takes containerColor; the dismiss label keeps the default
            // text color.
            Text(text = confirmButtonText, color = containerColor)
        }
    },
    dismissButton = dismissButtonText?.let {
        {
            TextButton(onClick = onDismissButtonClick) {
                Text(text = it)
            }
        }
    },
    title = title?.let { { Text(text = it) } },
    text = message?.let { { Text(text = it) } },
    properties = DialogProperties(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside
    ),
)
