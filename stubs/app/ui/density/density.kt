// Maps the renamed unit names of app.ui.density (DensityImpl, dp) onto the served androidx.compose.ui.unit.
package app.ui.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density(density, fontScale) */
fun DensityImpl(density: Float, fontScale: Float): Density = Density(density, fontScale)

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
