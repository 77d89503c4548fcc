// app.ui.density: Compose's Density (c_2, DensityHelper), LayoutDirection (m_2), its dp-to-px conversion (q0, dpToPx) and IntOffset from its packed value, under renamed names.
package app.ui.density

import unit.IntOffset
import unit.toPx

typealias DensityHelper = androidx.compose.ui.unit.Density

fun DensityHelper.dpToPx(dp: Int): Float = toPx(dp)

fun PixelOffset(packed: Long) = IntOffset(packed)

typealias c_2 = androidx.compose.ui.unit.Density
typealias m_2 = androidx.compose.ui.unit.LayoutDirection

/** q0: Density.toPx of a dp value (as f5's q0). */
fun c_2.q0(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
