// ui.layout: the decompiled UI's descriptive names for foundation-layout's measure policies and arrangements (see stubs/k1).
package ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    k1.p_2.d(alignment, propagateMinConstraints)

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    k1.w_2.a(arrangement, alignment, composer, changed)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    k1.d2_2.a(arrangement, alignment, composer, changed)

object Arrangements {
    @JvmField val forColumn: Arrangement.Vertical = Arrangement.Top
    @JvmField val forRow: Arrangement.Horizontal = Arrangement.Start
}
