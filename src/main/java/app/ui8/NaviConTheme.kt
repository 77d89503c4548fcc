package app.ui8

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme that the login two-step and inquiry chat screens draw their content in: Material 3's, with the app's colours (shared.AppColorPalettes). */
@Composable
fun NaviConTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = shared.AppColorPalettes.current(), content = content)
}
