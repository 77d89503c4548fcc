// app.ui.density: Compose Density's dp-to-px conversions (q0, dpToPx) and IntOffset from its packed value (PixelOffset), under renamed names.
package app.ui.density

import androidx.compose.ui.unit.Density
import unit.IntOffset
import unit.toPx

fun Density.dpToPx(dp: Int): Float = toPx(dp)

fun PixelOffset(packed: Long) = IntOffset(packed)

/** q0: Density.toPx of a dp value (as f5's q0). */
fun Density.q0(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
