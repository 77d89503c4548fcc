// Maps the renamed Glance dimensions of q7 (b_2 Dimension.Dp, d_2.a Dimension.Fill) onto the served androidx.glance.unit.Dimension.
package q7

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

/** Dimension.Dp(value.dp) */
fun b_2(value: Float): Dimension = Dimension.Dp(value.dp)

object d_2 {
    /** Dimension.Fill */
    @JvmField val a: Dimension = Dimension.Fill
}
