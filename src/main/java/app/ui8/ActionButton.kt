/*
 * Draws a full-width, 44 dp tall Material 3 button filled with the theme's highlight color and
 * holding one text label. The caller supplies the label, its style (the theme's button label style
 * unless overridden), whether taps are enabled, and the handler to run on tap.
 */
package app.ui8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun showActionButton(
    text: String,
    style: TextStyle = MaterialTheme.typography.buttonLabel,
    enable: Boolean,
    click: () -> Unit,
) {
    Button(
        onClick = { click() },
        modifier = Modifier.fillMaxWidth().height(44.dp),
        enabled = enable,
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.highlight),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
    ) {
        Text(
            text = text,
            style = style,
        )
    }
}
