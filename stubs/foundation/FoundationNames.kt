// foundation: Compose foundation's overscroll names under renamed names. The overscroll factory that the default of
// the overscroll composition local builds (context, density, glow colour, draw padding) is newer than the served foundation 1.7.8,
// so OverscrollEffect holds those four values; OverscrollConfig is foundation's overscroll configuration (experimental there) as
// its local gives it.
@file:OptIn(ExperimentalFoundationApi::class)

package foundation

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class OverscrollConfig(val glowColor: Color, val drawPadding: PaddingValues)

object OverscrollLocals {
    val localConfig = compositionLocalWithComputedDefaultOf {
        LocalOverscrollConfiguration.currentValue?.let { OverscrollConfig(it.glowColor, it.drawPadding) }
    }
}

object OverscrollDefaults {
    val local get() = OverscrollLocals.localConfig
}

class OverscrollEffect(val context: Context, val density: Density, val glowColor: Color, val drawPadding: PaddingValues)
