package shared

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The app's colours as a Material 3 scheme (colors.xml's primary blue, white and dark gray), as the licence list's theme takes them. */
object AppColorPalettes {
    fun current(): ColorScheme = lightColorScheme(
        primary = Color(0xFF1976D2),
        onPrimary = Color.White,
        background = Color.White,
        surface = Color.White,
        onSurface = Color(0xFF212121),
    )
}
