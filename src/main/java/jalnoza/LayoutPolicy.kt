/*
 * Lays out only the first child in one of two ways chosen by kind, exposed as the shared
 * FillPolicy (0) and PaddedPolicy (1) instances.
 */
package jalnoza

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class LayoutPolicy(val kind: Int) : MeasurePolicy {
    companion object {
        @JvmField
        val FillPolicy = LayoutPolicy(kind = 0)

        @JvmField
        val PaddedPolicy = LayoutPolicy(1)
    }

    override fun c(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Any kind other than 0 takes the else branch; both branches call first(), which throws
        // NoSuchElementException on an empty list.
        return when (kind) {
            0 -> {
                val childConstraints = f5.b_2.b(
                    0,
                    f5.a_2.g(constraints),
                    0,
                    f5.a_2.h(constraints),
                    5
                )
                // Child constraints come from f5.a_2.g and f5.a_2.h of the incoming constraints,
                // and the result reports those same two values as its size.
                val placeable = measurables.first().A(childConstraints)
                MeasureScope.I(
                    scope,
                    f5.a_2.h(constraints),
                    f5.a_2.g(constraints),
                    i2.e4(placeable, constraints)
                )
            }

            else -> {
                // Measured against constraints built from zeros and 15; the result is sized from
                // the placeable's e and d.
                val placeable = measurables.first().A(f5.b_2.b(0, 0, 0, 0, 15))
                MeasureScope.I(scope, placeable.e, placeable.d, d2.x1_2(placeable, 15))
            }
        }
    }
}
