// unit: Compose ui-unit's IntOffset built from its packed value (x in the high 32 bits,
// y in the low 32), and a Density's toPx of a whole number of dp.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun IntOffset(packed: Long) = androidx.compose.ui.unit.IntOffset((packed shr 32).toInt(), packed.toInt())

fun Density.toPx(dp: Int): Float = dp.dp.toPx()
