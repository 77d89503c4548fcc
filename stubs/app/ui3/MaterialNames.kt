// app.ui3: Material 3's colour-scheme and type-scale members under the shortened names that AppComponents.kt calls
// (g = surface, the unselected chip's fill; i = bodyLarge, a text field's default style; c = bodyLarge, an action row's
// label; chosen by their use there).
package app.ui3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

fun ColorScheme.g(): Color = surface

val Typography.i: TextStyle get() = bodyLarge

val Typography.c: TextStyle get() = bodyLarge
