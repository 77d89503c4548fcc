// Maps the renamed Glance dimension of q7 (b_2 Dimension.Dp) onto the served androidx.glance.unit.Dimension.
package q7

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

/** Dimension.Dp(value.dp) */
fun b_2(value: Float): Dimension = Dimension.Dp(value.dp)
