// app.ui.density: Compose's Density, its dp-to-px conversion and IntOffset from its packed value, under renamed names.
package app.ui.density

import unit.IntOffset
import unit.toPx

typealias DensityHelper = androidx.compose.ui.unit.Density

fun DensityHelper.dpToPx(dp: Int): Float = toPx(dp)

fun PixelOffset(packed: Long) = IntOffset(packed)
