package license.ui

import androidx.window.core.layout.WindowSizeClass

/**
 * Holds the current window size class.
 */
internal class WindowSizeHolder(
  val windowSizeClass: WindowSizeClass,
)
