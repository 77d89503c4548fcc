// app.ui.compose4 CircularProgressIndicator and Text: Material 2's composables in source form, under the package app/ui8/LabelKt.kt imports them from.
package app.ui.compose4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
fun CircularProgressIndicator(color: Color, strokeWidth: Dp) =
    androidx.compose.material.CircularProgressIndicator(color = color, strokeWidth = strokeWidth)

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle) =
    androidx.compose.material.Text(text = text, modifier = modifier, color = color, style = style)
