/*
 * Draws a full-width, 44 dp tall outlined button with a 1 dp primary-colored border, holding text
 * and an optional icon. The icon is painted from the drawable resource id in index, and it appears
 * before the text for START or after it for any other non-null position. The text and the icon
 * share one tint.
 */
package app.ui8

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.textbutton.ButtonIconPosition

object TextButtons {
    @JvmStatic
    @Composable
    fun textButton(
        text: String,
        textStyle: TextStyle,
        position: ButtonIconPosition? = ButtonIconPosition.START,
        enabled: Boolean = false,
        index: Int,
        textColorValue: Color = ColorTokens.primaryArgb(MaterialTheme.colorScheme),
        onClick: () -> Unit,
    ) {
        OutlinedButton(
            onClick = { onClick.invoke() },
            modifier =
                Modifier
                    .fillMaxWidth(1.0f)
                    .height(44.dp),
            border = BorderStroke(1.dp, ColorTokens.primaryArgb(MaterialTheme.colorScheme)),
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
        ) {
            // The enabled flag only controls whether the icon is drawn, and it is false by
            // default. The button stays clickable either way, and index is never read while
            // enabled is false.
            if (enabled && position == ButtonIconPosition.START) {
                Icon(painterResource(index), contentDescription = null, tint = textColorValue)
            }
            Text(text = text, style = textStyle, color = textColorValue)
            // A null position never shows an icon. Every other value that is not START puts the
            // icon after the text, so no combination draws two icons.
            if (enabled && position != null && position != ButtonIconPosition.START) {
                Icon(painterResource(index), contentDescription = null, tint = textColorValue)
            }
        }
    }
}
