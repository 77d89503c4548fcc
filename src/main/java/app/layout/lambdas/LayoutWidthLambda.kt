/*
 * Measures a child and lays it out at the full constraint width, with a height taken from a shared
 * IntState that only ever grows across calls. Any vertical offset is held in an IntRef that
 * PlaceLambda reads at placement time.
 */
package app.layout.lambdas

import androidx.compose.runtime.IntState
import app.ui.density.ConstraintValues
import kotlin.jvm.internal.Ref
import ui.layout.LayoutNodeHolder
import ui.layout.LayoutScope

class LayoutWidthLambda(
    val maxWidth: IntState,
    val kind: Int,
) : Any(), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val placeable = (p2 as LayoutNodeHolder).measure(p3 as ConstraintValues)
        val offset = Ref.IntRef()
        val max = maxWidth
        // Keep the tallest measured height and center shorter content vertically
        if (max.intValue < placeable.height) {
            max.intValue = placeable.height
        } else if (max.intValue > placeable.height) {
            // Half the gap is used; for example, a stored 50 and a measured 30 give 10, and
            // integer division drops an odd pixel.
            offset.element = (max.intValue - placeable.height) / 2
        }
        val width = ConstraintValues.width(p3.value)
        // Kind 0 pairs with PlaceLambda kind 1, and every other kind pairs with kind 0.
        when (kind) {
            0 -> return (p1 as LayoutScope).layout(width, max.intValue, PlaceLambda(placeable, offset, 1))
            else -> return (p1 as LayoutScope).layout(width, max.intValue, PlaceLambda(placeable, offset, 0))
        }
    }
}
