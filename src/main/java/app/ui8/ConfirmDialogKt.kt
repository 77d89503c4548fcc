/*
 * Shows a confirmation dialog by wrapping ConfirmDialogContent in BaseDialog, with the back-press
 * and outside-click dismissal flags passed through DialogProperties.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    message: String,
    textConfirm: String,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
) {
    BaseDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    ) {
        // The content gets the same onDismissRequest as BaseDialog, so both share one dismissal
        // callback.
        ConfirmDialogContent(title, message, onDismissRequest, textConfirm)
    }
}
