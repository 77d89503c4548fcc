package app.platform

import androidx.compose.runtime.staticCompositionLocalOf
import app.locale.LocaleWrapper
import java.util.Locale

/** The locale that the composables format their texts for: the device's, unless a screen provides another. */
val LocalLocaleWrapper = staticCompositionLocalOf { LocaleWrapper(Locale.getDefault()) }
