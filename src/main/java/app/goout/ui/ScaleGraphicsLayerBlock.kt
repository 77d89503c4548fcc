/*
 * Calls r on a graphics layer scope with 30 * scale - 30 and b with scale; scale 1 gives r(0),
 * scale 0.5 gives r(-15).
 */
package app.goout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayerBlock(private val scale: Float, private val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                scope.r(30f * scale - 30f)
                scope.b(scale)
            }

            else -> {
                scope.r(30f * scale - 30f)
                scope.b(scale)
            }
        }
    }
}
