package app.ui.design

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui8.ColorTokens
import theme.bodyTextStyle
import theme.buttonText
import theme.imageBorderColor
import theme.overlineStyle
import theme.subtitleText
import theme.textPrimaryColor
import theme.textSecondaryColor

/*
 * The ticket detail's and count select sheet's colour and text tokens (app/ticket/ui/TicketScreenKt.kt), read off the
 * Material 3 scheme and type scale as the shared components' tokens are (theme/ComponentTokens.kt).
 */

fun bodyTextArgb(colors: ColorScheme): Color = colors.textPrimaryColor
fun subTextArgb(colors: ColorScheme): Color = colors.textSecondaryColor
fun surfaceArgb(colors: ColorScheme): Color = ColorTokens.surfaceArgb(colors)
/** The divider's colour. */
fun errorArgb(colors: ColorScheme): Color = colors.imageBorderColor
fun primaryContainerArgb(colors: ColorScheme): Color = theme.primaryContainerArgb(colors)
fun neutralDefault(typography: Typography): TextStyle = typography.bodyTextStyle
fun captionDefault(typography: Typography): TextStyle = typography.overlineStyle
/** A price's figures. */
fun tertiaryOverlineStyle(typography: Typography): TextStyle = typography.subtitleText
fun warningDefault(typography: Typography): TextStyle = typography.buttonText
fun primaryBodyDefault(typography: Typography): TextStyle = typography.overlineStyle

/** A notice to confirm before going on: its check box, title and message; a tap on the box reports the new state. */
@Composable
fun CheckableNotice(title: String, message: String?, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange)
        Column {
            Text(text = title, style = MaterialTheme.typography.bodyTextStyle)
            message?.let { Text(text = it, style = MaterialTheme.typography.overlineStyle) }
        }
    }
}
