// f5: androidx.compose.ui.unit under renamed names: a Density factory, a Dp comparison and q0 (Density.toPx, an extension: callers import f5.q0).
package f5

import androidx.compose.ui.unit.Density

/** A density with its font scale. */
fun d_2(density: Float, fontScale: Float): Density = androidx.compose.ui.unit.Density(density, fontScale)

/** Dp helpers: a compares two values in dp. */
object f_2 {
    @JvmStatic fun a(first: Float, second: Float): Int = first.compareTo(second)
}

/** Density.toPx(dp) */
fun Density.q0(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
