/*
 * Places the measured placeable at x 0, with y read from the shared IntRef when invoked, so an
 * offset written after construction still applies; both kind branches place identically.
 */
package app.layout.lambdas

import kotlin.jvm.internal.Ref
import ui.layout.Placeable
import ui.layout.PlacementScope

class PlaceLambda(
    val placeable: Placeable,
    val offset: Ref.IntRef,
    val kind: Int,
) : Any(), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> PlacementScope.placeAt(p1 as PlacementScope, placeable, 0, offset.element)
            else -> PlacementScope.placeAt(p1 as PlacementScope, placeable, 0, offset.element)
        }
    }
}
