/*
 * Acts as a draw lambda that builds an outline path with createOutlinePath, passing the canvas
 * size, the start point and a third of the canvas width. It then fills that shape with colorStart
 * and strokes its edge with colorEnd. Both branches of the mode switch draw the same thing.
 */
package app.mystation2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import shape.createOutlinePath

class BorderDrawer(
    private val startX: Float,
    private val startY: Float,
    private val colorStart: Color,
    private val colorEnd: Color,
    private val strokeWidth: Float,
    private val mode: Int
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                // 図形の内側を塗りつぶし、輪郭を線で描く
                val path = createOutlinePath(drawScope.size, startX, startY, drawScope.size.width / 3)
                // Clipping first keeps both the fill and the stroke inside the shape. A stroke is
                // centred on its path, so only the inner half of strokeWidth stays visible.
                drawScope.clipPath(path) {
                    drawRect(color = colorStart, size = drawScope.size)
                    drawPath(path, color = colorEnd, style = Stroke(width = strokeWidth))
                }
            }
            else -> {
                // 図形の内側を塗りつぶし、輪郭を線で描く
                val path = createOutlinePath(drawScope.size, startX, startY, drawScope.size.width / 3)
                drawScope.clipPath(path) {
                    drawRect(color = colorStart, size = drawScope.size)
                    drawPath(path, color = colorEnd, style = Stroke(width = strokeWidth))
                }
            }
        }
    }
}
