package common

import androidx.compose.runtime.staticCompositionLocalOf

/** Set to true to show the local placeholder image in place of every loaded image; no screen sets it. */
val LocalUseImagePlaceholder = staticCompositionLocalOf { false }
