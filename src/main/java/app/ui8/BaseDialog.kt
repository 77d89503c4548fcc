package app.ui8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The app's dialog frame: the content on a rounded surface in a dialog window. */
@Composable
fun BaseDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surface, content = content)
}

/** A one-button dialog's content: the title when there is one, the message, and the button that closes it. */
@Composable
fun ConfirmDialogContent(title: String?, message: String, onClick: () -> Unit, buttonText: String) {
    Column(Modifier.padding(24.dp)) {
        title?.let {
            Text(it, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
        }
        Text(message)
        TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) {
            Text(buttonText, color = MaterialTheme.colorScheme.accentColor)
        }
    }
}
