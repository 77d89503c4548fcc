/*
 * Measures a child node with the incoming constraints and passes its width and height to
 * LayoutScope.placeAt. The exception is look-ahead: there, if the animated state's current value
 * fails the predicate, both values are zero.
 */
package animation3

import animation.AnimatedState
import app.ui.density.ConstraintValues
import layout.LayoutNodeHolder
import layout.LayoutScope
import layout.PlacementBlock

internal class OffsetLambda(
    private val predicate: (Any) -> Boolean,
    private val state: AnimatedState,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val placeable = (p2 as LayoutNodeHolder).measure((p3 as ConstraintValues).constraints)
        val scope = p1 as LayoutScope
        // width in the high 32 bits, height in the low 32 bits; zero size while looking ahead if the predicate rejects
        val packed = if (scope.isLookingAhead()) {
            val value = state.delegate.value
            if (predicate(value)) {
                val width = placeable.width.toLong()
                (width shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
            } else {
                0L
            }
        } else {
            val width = placeable.width.toLong()
            (width shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
        }
        // The width comes back from the high half via shr 32 and the height from the low half via
        // toInt. For example, width 100 and height 50 pack to (100 shl 32) or 50, which unpacks to
        // 100 and 50.
        return LayoutScope.placeAt(scope, (packed shr 32).toInt(), packed.toInt(), PlacementBlock(placeable, 4))
    }
}
