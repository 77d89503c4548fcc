/*
 * Draw callback that draws the content, paints a background color over it, and then draws a label
 * centered in the drawing area. Sizes and positions are packed into Longs, with x or width in the
 * high 32 bits and y or height in the low 32 bits.
 */
package app.ticket.nav

import app.draw.DrawScope
import drawing.ContentDrawScope
import textlayout.ChartLabel
import textlayout.LabelRenderer
import textlayout.TextStyle

class CenteredLabelDrawer(
    val backgroundColor: Long,
    val measurer: ChartLabel,
    val label: String,
    val labelStyle: TextStyle,
    val labelColor: Long
): (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first, so the rectangle and label appear on top of it.
        scope.drawContent()

        scope.drawRect(color = backgroundColor)

        val measured = ChartLabel.measure(measurer, label, labelStyle)

        val nativeScope: DrawScope = scope.drawScope
        val measuredSize = measured.size
        // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits
        val y = (Float.fromBits((nativeScope.size and 0xFFFFFFFFL).toInt())
            - (measuredSize and 0xFFFFFFFFL).toInt()) / 2.0f
        // The canvas size is stored as float bits, but the label size is read as plain ints; for
        // example, a width of 200f and a label width of 80 give x = 60f.
        val x = (Float.fromBits((nativeScope.size shr 32).toInt())
            - (measuredSize shr 32).toInt()) / 2.0f
        // The mask keeps y's sign-extended bits out of the x half when y is negative, which
        // happens when the label is larger than the canvas.
        val topLeft: Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        LabelRenderer.draw(scope, measured, labelColor, topLeft)
    }
}
