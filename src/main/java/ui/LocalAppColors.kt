package ui

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's colours where no theme provides them, such as in a home-screen widget.
 */
val LocalAppColors = staticCompositionLocalOf<Colors> { lightColors() }
